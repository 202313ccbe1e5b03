/*
 * Gson reads the groups into a map keyed by id at the top level, not under a data object. Rows are
 * changed through setCheckStatus and then written back out with Gson.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Gson model for the sender's groups, keyed by id. A row keeps checkStatus (1 ticked) so that the
 * ticked list can be saved as JSON.
 */
public class GetGroupsResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * A map rather than a list, so a duplicate id in the reply makes Gson fail to parse; with
     * String keys the JSON order is kept.
     */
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

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("type")
        @Expose
        private String type;

        /**
         * Any value other than 1 counts as not ticked; a missing key leaves 0.
         */
        @SerializedName("checkStatus")
        @Expose
        private int checkStatus;

        /**
         * Lets rows be built in code, for example when restoring a saved list.
         */
        public Entry(String id, String name, String type, int checkStatus) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.checkStatus = checkStatus;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }
    }
}
