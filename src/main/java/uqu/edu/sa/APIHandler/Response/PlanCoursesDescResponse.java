/*
 * Holds the description of one plan course under data, split into three lists. Content and topics
 * both use Content, which carries one crsDesc text per entry. Requisite lists the related courses
 * by name, code and activity. Each of the three lists is null when its key is missing from the
 * reply.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the description of a plan course: its content, topics and requisite courses.
 */
public class PlanCoursesDescResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("content")
        @Expose
        private List<Content> content;

        /**
         * Uses the same Content type as content, so each topic is also read from a crsDesc key.
         */
        @SerializedName("topics")
        @Expose
        private List<Content> topics;

        @SerializedName("requisite")
        @Expose
        private List<Requisite> requisite;

        public List<Content> getContent() {
            return content;
        }

        public List<Content> getTopics() {
            return topics;
        }

        public List<Requisite> getRequisite() {
            return requisite;
        }
    }

    public static class Content {

        @SerializedName("crsDesc")
        @Expose
        private String crsDesc;

        public String getCrsDesc() {
            return crsDesc;
        }
    }

    public static class Requisite {

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("courseCode")
        @Expose
        private String courseCode;

        /**
         * Kept as the text the reply gives, like the other two fields of a requisite.
         */
        @SerializedName("activity")
        @Expose
        private String activity;

        public String getName() {
            return name;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public String getActivity() {
            return activity;
        }
    }
}
