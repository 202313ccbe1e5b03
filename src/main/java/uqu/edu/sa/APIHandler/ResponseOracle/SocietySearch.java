/*
 * Holds the sender's search result: a status and message, plus rows of id, name, status text and
 * last-seen text. Unlike the other replies it has no links list, and one row field has a setter,
 * so rows are changed in place after parsing.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the sender's search of people to message. A row keeps checkStatus (1 ticked) so
 * that the ticked list can be saved as JSON.
 */
public class SocietySearch {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("name")
        @Expose
        private String name;

        /**
         * This status belongs to the person in the row and is separate from the reply's own status
         * field with the same key; both are strings.
         */
        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("lastSeen")
        @Expose
        private String lastSeen;

        /**
         * A row whose reply lacks checkStatus starts at 0. setCheckStatus changes the very object
         * held in the parsed list, so the change is seen wherever that list is used.
         */
        @SerializedName("checkStatus")
        @Expose
        private int checkStatus;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getLastSeen() {
            return lastSeen;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        /**
         * The setter stores any int without checking its range.
         */
        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }
    }
}
