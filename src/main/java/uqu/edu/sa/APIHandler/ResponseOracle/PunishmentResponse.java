/*
 * Holds the parsed reply that lists a student's punishments. Each data row has the penalty text, a
 * note, the issue date as text, and the semester as both a number and a description. Gson fills
 * the private fields from the named JSON keys, and callers read them through getters; the status,
 * message and links envelope matches the other replies in this package.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a student's punishments.
 */
public class PunishmentResponse {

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

        @SerializedName("penalty")
        @Expose
        private String penalty;

        @SerializedName("note")
        @Expose
        private String note;

        /**
         * issue_date stays a string exactly as sent; nothing here parses or checks it as a date.
         */
        @SerializedName("issue_date")
        @Expose
        private String issue_date;

        @SerializedName("sem_desc")
        @Expose
        private String sem_desc;

        /**
         * The semester number sits beside sem_desc, so callers can group or sort rows by the int
         * and show the text; a missing key gives 0.
         */
        @SerializedName("semester")
        @Expose
        private int semester;

        public String getPenalty() {
            return penalty;
        }

        public String getNote() {
            return note;
        }

        public String getIssue_date() {
            return issue_date;
        }

        public String getSem_desc() {
            return sem_desc;
        }

        public int getSemester() {
            return semester;
        }
    }
}
