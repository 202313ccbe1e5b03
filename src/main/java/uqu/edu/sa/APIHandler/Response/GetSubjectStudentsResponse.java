/*
 * Gson reads the students into a map whose keys are strings while each Entry's id is an int, so a
 * lookup by key needs the id converted to text.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Gson model for the students of one of the sender's courses, keyed by id. A row keeps checkStatus
 * (1 ticked) so that the ticked list can be saved as JSON.
 */
public class GetSubjectStudentsResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("entries")
    @Expose
    private Map<String,Entry> entries;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Map<String,Entry> getEntries() {
        return entries;
    }

    public static class Entry {

        /**
         * An int here but a String in GetGroupsResponse; a non-numeric id in the reply makes
         * parsing fail.
         */
        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("status")
        @Expose
        private String status;

        /**
         * Kept as the raw string from the reply.
         */
        @SerializedName("lastSeen")
        @Expose
        private String lastSeen;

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
         * There is no constructor, so rows come only from Gson; this setter is the only way code
         * changes one.
         */
        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }
    }
}
