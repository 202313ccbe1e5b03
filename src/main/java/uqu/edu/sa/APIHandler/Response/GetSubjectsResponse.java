/*
 * Holds the reply listing the sender's courses: a status, a message and a list of course rows.
 * Gson fills each field from the JSON key named in its @SerializedName. The outer envelope is
 * read-only, while each row also has setters, so the app can build or change a row before it is
 * passed on. Every row value is kept as text, the id included.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for the sender's courses. A row is Serializable so that it can be handed to the
 * course's students screen.
 */
public class GetSubjectsResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply has no data key, and an empty list when data is an empty JSON array, so
     * callers should test for both before iterating.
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

    public List<Data> getData() {
        return data;
    }

    /**
     * All six fields are Strings, so Java serialization of a row carries every value with it.
     */
    public static class Data implements Serializable {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("section")
        @Expose
        private String section;

        @SerializedName("campusNo")
        @Expose
        private String campusNo;

        /**
         * The key is spelled in lower case here, unlike the activityCode key read by
         * PlanCoursesResponse.
         */
        @SerializedName("activitycode")
        @Expose
        private String activitycode;

        @SerializedName("semester")
        @Expose
        private String semester;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getCampusNo() {
            return campusNo;
        }

        public void setCampusNo(String campusNo) {
            this.campusNo = campusNo;
        }

        public String getActivitycode() {
            return activitycode;
        }

        public void setActivitycode(String activitycode) {
            this.activitycode = activitycode;
        }

        public String getSemester() {
            return semester;
        }

        public void setSemester(String semester) {
            this.semester = semester;
        }
    }
}
