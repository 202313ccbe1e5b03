/*
 * Carries a reply about the current and previous semesters: a message and status string, link
 * objects, and a list of Data rows. In each row both semesters appear as a numeric code plus a
 * description string.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrentSemesterResponse {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("links")
    @Expose
    private List<Links> links = null;

    /**
     * Stays null when the key is missing, because the initializer runs before Gson sets fields; an
     * empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;


    public String getMessage() {
        return message;
    }

    public List<Links> getLinks() {
        return links;
    }

    public List<Data> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    @SerializedName("status")
    @Expose
    private String status;


    public static class Links {

        @SerializedName("rel")
        @Expose
        private String rel;

        @SerializedName("href")
        @Expose
        private String href;

        public String getHref() {
            return href;
        }

        public String getRel() {
            return rel;
        }
    }


    /**
     * Each semester has an int code and a text description. An absent code reads as 0 and an
     * absent description as null, so a 0 code may mean the key was missing.
     */
    public static class Data {
        @SerializedName("row_num")
        @Expose
        private int rowNum;

        @SerializedName("prev_sem")
        @Expose
        private int prevSem;


        @SerializedName("prev_sem_desc")
        @Expose
        private String prevSemDesc;


        @SerializedName("curr_sem")
        @Expose
        private int currSem;


        @SerializedName("curr_sem_desc")
        @Expose
        private String currSemDesc;


        public int getRowNum() {
            return rowNum;
        }

        public String getCurrSemDesc() {
            return currSemDesc;
        }

        public int getCurrSem() {
            return currSem;
        }

        public String getPrevSemDesc() {
            return prevSemDesc;
        }

        public int getPrevSem() {
            return prevSem;
        }
    }
}
