/*
 * Holds the parsed reply that lists the students of one course with the marks already entered for
 * them. Each data row pairs a student number and name with the entered mark, its status code, the
 * course text and the time of the last change. Gson fills the private fields by reflection, and
 * callers read them through getters.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the students of a course and their entered marks.
 */
public class MarksStudentsResponse {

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

    public static class Data {

        @SerializedName("student_id")
        @Expose
        private int student_id;

        @SerializedName("student_name")
        @Expose
        private String student_name;

        /**
         * The entered mark is kept as text. A JSON number or a JSON string both arrive as a
         * String, and a blank mark parses without error, so callers must convert and check it
         * themselves.
         */
        @SerializedName("entered_mark")
        @Expose
        private String entered_mark;

        /**
         * entered_status is an int code; a missing key yields 0, the same as a real status of 0.
         */
        @SerializedName("entered_status")
        @Expose
        private int entered_status;

        @SerializedName("crs_desc")
        @Expose
        private String crs_desc;

        /**
         * last_update stays the raw text from the server; nothing here parses it as a date, so its
         * format is whatever the server sends.
         */
        @SerializedName("last_update")
        @Expose
        private String last_update;

        public int getStudent_id() {
            return student_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getEntered_mark() {
            return entered_mark;
        }

        public int getEntered_status() {
            return entered_status;
        }

        public String getCrs_desc() {
            return crs_desc;
        }

        public String getLast_update() {
            return last_update;
        }
    }
}
