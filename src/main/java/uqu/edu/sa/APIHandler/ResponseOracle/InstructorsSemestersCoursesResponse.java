/*
 * Holds the parsed JSON reply listing an instructor's courses in one semester. Each Data row is
 * one course section with the course number, code and name, the activity code and text, the
 * section number, and the campus number and text. Gson fills each field from the key in its
 * @SerializedName, inside the usual status, message and links envelope.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for an instructor's courses in one semester.
 */
public class InstructorsSemestersCoursesResponse {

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

    /**
     * Each row pairs a number with a text form for the course, activity and campus, so callers can
     * key on the int and display the string.
     */
    public static class Data {

        /**
         * course_no is the int key, separate from course_code, which is text, and a missing
         * course_no reads as 0.
         */
        @SerializedName("course_no")
        @Expose
        private int course_no;

        @SerializedName("course_code")
        @Expose
        private String course_code;

        @SerializedName("course_name")
        @Expose
        private String course_name;

        @SerializedName("activity_code")
        @Expose
        private int activity_code;

        @SerializedName("activity_desc")
        @Expose
        private String activity_desc;

        /**
         * section is an int, so a section label with letters or a fractional number in the JSON
         * fails the parse rather than being kept.
         */
        @SerializedName("section")
        @Expose
        private int section;

        @SerializedName("campus_no")
        @Expose
        private int campus_no;

        @SerializedName("campus")
        @Expose
        private String campus;

        public int getCourse_no() {
            return course_no;
        }

        public String getCourse_code() {
            return course_code;
        }

        public String getCourse_name() {
            return course_name;
        }

        public int getActivity_code() {
            return activity_code;
        }

        public String getActivity_desc() {
            return activity_desc;
        }

        public int getSection() {
            return section;
        }

        public int getCampus_no() {
            return campus_no;
        }

        public String getCampus() {
            return campus;
        }
    }
}
