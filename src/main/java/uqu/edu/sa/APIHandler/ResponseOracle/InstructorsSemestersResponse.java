/*
 * Holds the parsed reply that lists the semesters of an instructor's transcript. Gson fills the
 * private fields by reflection from the JSON keys named in @SerializedName, and callers read them
 * only through the getters, since there are no setters. The reply has a status text, a message, a
 * list of rel/href link pairs and the data rows, each a semester number with its text and row
 * position.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the semesters of an instructor's transcript.
 */
public class InstructorsSemestersResponse {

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

    /**
     * Returns the parsed list itself, not a copy, so any change a caller makes is seen by every
     * later reader; it is null when the reply had no data key, so check before iterating.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * A link is a rel/href pair kept as sent; nothing in this class reads rel or follows href.
     */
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
         * The JSON key semester_id maps to a field with another name, so the field may be renamed
         * freely, but the annotation value must keep matching the server's key.
         */
        @SerializedName("semester_id")
        @Expose
        private int semesterID;

        @SerializedName("sem_desc")
        @Expose
        private String sem_desc;

        @SerializedName("row_num")
        @Expose
        private int row_num;

        public int getSemesterID() {
            return semesterID;
        }

        public String getSem_desc() {
            return sem_desc;
        }

        public int getRow_num() {
            return row_num;
        }
    }
}
