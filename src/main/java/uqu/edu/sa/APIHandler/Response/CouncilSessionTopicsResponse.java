/*
 * Maps the JSON reply listing topics of a council session: status, message and an array of topic
 * records, each with text fields, two flags and a list of attachments. The response class and both
 * nested classes implement Serializable, so a parsed result can be passed on through Java
 * serialization as one object graph. Session and council ids have no Gson annotations and come
 * from the constructor or setters, and every field of a topic record has a setter, so records can
 * be built or changed outside parsing.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouncilSessionTopicsResponse implements Serializable {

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

    /**
     * One attachment of a topic; downloadLink is a single string while urlList is a separate
     * array, and either is null when its key is absent.
     */
    public static class Attachments implements Serializable{
        @Expose
        @SerializedName("attachmentID")
        private int attachmentid;
        @Expose
        @SerializedName("attachmentName")
        private String attachmentname;
        @Expose
        @SerializedName("downloadLink")
        private String downloadlink;
        /**
         * Gson fills a List field with an ArrayList, which Java serialization can write along with
         * the rest of the record.
         */
        @Expose
        @SerializedName("urlList")
        private List<String> urllist;

        public String getDownloadlink() {
            return downloadlink;
        }

        public List<String> getUrllist() {
            return urllist;
        }

        public String getAttachmentname() {
            return attachmentname;
        }

        public int getAttachmentid() {
            return attachmentid;
        }
    }

    public static class Data implements Serializable {
        @Expose
        @SerializedName("attachments")
        private List<Attachments> attachments;
        @Expose
        @SerializedName("toSide")
        private String toside;
        /**
         * The JSON key must read officalDocument exactly for this field to be filled.
         */
        @Expose
        @SerializedName("officalDocument")
        private String officaldocument;
        @Expose
        @SerializedName("recommendation")
        private String recommendation;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("topicID")
        private int topicid;

        /**
         * No annotations here, so a Gson set to exclude unannotated fields leaves these at 0; the
         * constructor or setSessionId and setCouncilId provide them.
         */
        private int sessionId;
        private int councilId;

        /**
         * Nothing here ties hasAttachment to the attachments list or hasRecommendation to the
         * recommendation text; each flag is read or set on its own.
         */
        @Expose
        @SerializedName("hasAttachment")
        private boolean hasAttachment;
        @Expose
        @SerializedName("hasRecommendation")
        private boolean hasRecommendation;

        /**
         * Sets every field except attachments, which stays null until setAttachments is called;
         * Gson does not run this constructor when parsing, since the class has no no-arg
         * constructor.
         */
        public Data(String toside, String officaldocument, String recommendation, String description, String title, int topicid, int sessionId, int councilId, boolean hasAttachment, boolean hasRecommendation) {
            this.toside = toside;
            this.officaldocument = officaldocument;
            this.recommendation = recommendation;
            this.description = description;
            this.title = title;
            this.topicid = topicid;
            this.sessionId =sessionId;
            this.councilId = councilId;
             this.hasAttachment = hasAttachment;
            this.hasRecommendation = hasRecommendation;
        }

        public boolean isHasAttachment() {
            return hasAttachment;
        }

        public void setHasAttachment(boolean hasAttachment) {
            this.hasAttachment = hasAttachment;
        }

        public boolean isHasRecommendation() {
            return hasRecommendation;
        }

        public void setHasRecommendation(boolean hasRecommendation) {
            this.hasRecommendation = hasRecommendation;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSessionId(int sessionId) {
            this.sessionId = sessionId;
        }
        public void setCouncilId(int councilId) {
            this.councilId = councilId;
        }

        public List<Attachments> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<Attachments> attachments) {
            this.attachments = attachments;
        }

        public String getToside() {
            return toside;
        }

        public void setToside(String toside) {
            this.toside = toside;
        }

        public int getSessionId() {
            return sessionId;
        }

        public String getOfficaldocument() {
            return officaldocument;
        }

        public int getCouncilId() {
            return councilId;
        }

        public void setOfficaldocument(String officaldocument) {
            this.officaldocument = officaldocument;
        }

        public String getRecommendation() {
            return recommendation;
        }

        public void setRecommendation(String recommendation) {
            this.recommendation = recommendation;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getTopicid() {
            return topicid;
        }

        public String getTitle() {
            return title;
        }

        public void setTopicid(int topicid) {
            this.topicid = topicid;
        }
    }
}
