/*
 * Holds the parsed JSON reply listing a student's academic transactions: a top-level status and
 * message, a list of rel/href link pairs, and a list of Data rows. Gson fills the private fields
 * by reflection from the keys named in each @SerializedName. Callers read them only through the
 * getters, since there are no setters or constructors.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a student's academic transactions.
 */
public class AcademicChangesResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("links")
    @Expose
    private List<Links> links;

    /**
     * Stays null when the reply has no data key, while an empty JSON array gives an empty list, so
     * callers must tell the two apart.
     */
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
     * Returns the list Gson built rather than a copy, so a caller that changes it changes what
     * every other reader of this object sees.
     */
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

        @SerializedName("operation")
        @Expose
        private String operation;

        @SerializedName("old_status")
        @Expose
        private String old_status;

        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("start_semester")
        @Expose
        private String start_semester;

        @SerializedName("end_semester")
        @Expose
        private String end_semester;

        @SerializedName("sem_desc")
        @Expose
        private String sem_desc;

        /**
         * This is the only numeric field of a row, so an absent key leaves it 0 rather than null,
         * while the semester string fields above stay null.
         */
        @SerializedName("semester")
        @Expose
        private int semester;

        public String getOperation() {
            return operation;
        }

        public String getOld_status() {
            return old_status;
        }

        public String getStatus() {
            return status;
        }

        public String getStart_semester() {
            return start_semester;
        }

        public String getEnd_semester() {
            return end_semester;
        }

        public String getSem_desc() {
            return sem_desc;
        }

        public int getSemester() {
            return semester;
        }
    }
}
