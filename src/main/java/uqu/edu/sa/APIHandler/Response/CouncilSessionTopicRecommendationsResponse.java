/*
 * Maps the JSON reply for recommendations of council session topics: status, message and an array
 * of topic records. Each record holds audit strings, a title, and numeric topic, council, session
 * and status ids, all read-only once Gson fills them.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouncilSessionTopicRecommendationsResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public static class Data {
        /**
         * Mixed-case keys such as ediT_USER and topiC_ID must appear in the JSON exactly as
         * written here, or the field keeps its default.
         */
        @Expose
        @SerializedName("ediT_USER")
        private String editUser;
        /**
         * Edit and entry dates stay raw strings; no date parsing happens here.
         */
        @Expose
        @SerializedName("ediT_DATE")
        private String editDate;
        @Expose
        @SerializedName("entrY_USER")
        private String entryUser;
        @Expose
        @SerializedName("entrY_DATE")
        private String entryDate;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("topiC_ID")
        private int topicId;

        @Expose
        @SerializedName("counciL_ID")
        private int councilId;

        @Expose
        @SerializedName("sessioN_ID")
        private int sessionId;
        /**
         * A missing topiC_STATUS_ID reads back as 0, the same as an explicit 0.
         */
        @Expose
        @SerializedName("topiC_STATUS_ID")
        private int topicStatusId;

        public int getTopicStatusId() {
            return topicStatusId;
        }

        public int getSessionId() {
            return sessionId;
        }

        public int getCouncilId() {
            return councilId;
        }

        public String getEditDate() {
            return editDate;
        }

        public String getEditUser() {
            return editUser;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public String getEntryUser() {
            return entryUser;
        }

        public String getTitle() {
            return title;
        }

        public int getTopicId() {
            return topicId;
        }
    }
}
