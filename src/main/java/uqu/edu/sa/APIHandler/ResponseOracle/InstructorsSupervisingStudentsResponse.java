/*
 * Holds the parsed reply that lists the students an instructor supervises in one semester. Each
 * row has the student's number and name, the thesis title, faculty, major, degree and the text of
 * the semester the student started. Gson fills the private fields from the JSON keys in
 * @SerializedName; the @Expose marks only matter when the Gson instance is built to skip unmarked
 * fields. Callers read everything through getters, since there are no setters.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the students an instructor supervises in one semester.
 */
public class InstructorsSupervisingStudentsResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("links")
    @Expose
    private List<Links> links;

    /**
     * Rows keep the order in which the server sent them; this class does not sort or filter them.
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

        /**
         * student_id is parsed as an int. A missing key gives 0, and a value that is not a whole
         * number within int range makes Gson fail on the whole reply, not just this row.
         */
        @SerializedName("student_id")
        @Expose
        private int student_id;

        @SerializedName("student_name")
        @Expose
        private String student_name;

        @SerializedName("thesis_title")
        @Expose
        private String thesis_title;

        @SerializedName("faculty_name")
        @Expose
        private String faculty_name;

        @SerializedName("major_name")
        @Expose
        private String major_name;

        @SerializedName("degree_desc")
        @Expose
        private String degree_desc;

        /**
         * Only the text of the start semester is kept, not its number, so this row gives callers
         * nothing to compare numerically with the semester ids of the other replies.
         */
        @SerializedName("start_semester_desc")
        @Expose
        private String start_semester_desc;

        public int getStudent_id() {
            return student_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getThesis_title() {
            return thesis_title;
        }

        public String getFaculty_name() {
            return faculty_name;
        }

        public String getMajor_name() {
            return major_name;
        }

        public String getDegree_desc() {
            return degree_desc;
        }

        public String getStart_semester_desc() {
            return start_semester_desc;
        }
    }
}
