/*
 * Holds the courses of a study plan as a flat list under data, each one read into a Courses row by
 * Gson. A row keeps both the course itself (number, code, name, hours, level) and its place in the
 * plan (editions, major, plan type, category and group fields). A single row therefore holds all
 * of this without reference to the enclosing reply.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for the courses of a study plan. A course is Serializable so that it can be handed to
 * the course description screen.
 */
public class PlanCoursesResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply has no data key; otherwise Gson fills it with an ArrayList.
     */
    @SerializedName("data")
    @Expose
    private List<Courses> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Courses> getData() {
        return data;
    }

    /**
     * Every value is text, as the course description request sends them back.
     */
    public static class Courses implements Serializable {

        /**
         * All thirteen values are Strings, so numbers such as the course number and hours arrive
         * as text, and Java serialization of a row carries them as text.
         */
        @SerializedName("courseNo")
        @Expose
        private String courseNo;

        @SerializedName("courseCode")
        @Expose
        private String courseCode;

        @SerializedName("name")
        @Expose
        private String name;

        /**
         * The hours are text, so a caller that adds them up has to parse each value first.
         */
        @SerializedName("courseHrs")
        @Expose
        private String courseHrs;

        @SerializedName("levelDesc")
        @Expose
        private String levelDesc;

        /**
         * Edition and courseEdition come from two separate keys and are kept apart; this class
         * does not relate one to the other.
         */
        @SerializedName("edition")
        @Expose
        private String edition;

        @SerializedName("courseEdition")
        @Expose
        private String courseEdition;

        @SerializedName("activityCode")
        @Expose
        private String activityCode;

        @SerializedName("majorNo")
        @Expose
        private String majorNo;

        @SerializedName("planType")
        @Expose
        private String planType;

        @SerializedName("categoryCode")
        @Expose
        private String categoryCode;

        /**
         * GroupSeq and groupType are both text from the reply, and this model does no grouping.
         */
        @SerializedName("groupSeq")
        @Expose
        private String groupSeq;

        @SerializedName("groupType")
        @Expose
        private String groupType;

        public String getCourseNo() {
            return courseNo;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public String getName() {
            return name;
        }

        public String getCourseHrs() {
            return courseHrs;
        }

        public String getLevelDesc() {
            return levelDesc;
        }

        public String getEdition() {
            return edition;
        }

        public String getCourseEdition() {
            return courseEdition;
        }

        public String getActivityCode() {
            return activityCode;
        }

        public String getMajorNo() {
            return majorNo;
        }

        public String getPlanType() {
            return planType;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public String getGroupSeq() {
            return groupSeq;
        }

        public String getGroupType() {
            return groupType;
        }
    }
}
