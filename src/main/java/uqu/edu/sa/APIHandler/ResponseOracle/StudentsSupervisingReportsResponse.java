/*
 * Maps the JSON reply listing the semesters that have supervising reports. Gson fills the
 * top-level fields and each Data row from the matching keys, and the getters hand them out
 * unchanged. A null data field means the key was absent from the reply.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the semesters that have thesis supervising reports.
 */
public class StudentsSupervisingReportsResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("links")
    @Expose
    private List<Links> links;

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Links> getLinks() {
        return links;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Links {

        @SerializedName("rel")
        @Expose
        private String rel;

        @SerializedName("href")
        @Expose
        private String href;

        public String getRel() {
            return rel;
        }

        public String getHref() {
            return href;
        }
    }

    public static class Data {

        /**
         * The semester as a number, paired with its text form in semester_desc; a missing key
         * yields 0.
         */
        @SerializedName("semester")
        @Expose
        private int semester;

        @SerializedName("semester_desc")
        @Expose
        private String semester_desc;

        /**
         * A row number sent with each semester. Nothing here sorts by it or checks it, so the list
         * order is whatever order the JSON array holds.
         */
        @SerializedName("row_num")
        @Expose
        private int row_num;

        public int getSemester() {
            return semester;
        }

        public String getSemester_desc() {
            return semester_desc;
        }

        public int getRow_num() {
            return row_num;
        }
    }
}
