/*
 * Holds the parsed JSON reply listing the students of one lecture, one Data row per student with
 * an id, name, lecture date, an int attendance code and last update text. The envelope status is a
 * String while each row's status is an int, so the two must not be confused when reading results.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the students of one lecture and their attendance status (0 present, 1 absent, 2
 * excused, 3 late).
 */
public class AttendanceStudentsResponse {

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

        @SerializedName("lecture_date")
        @Expose
        private String lecture_date;

        /**
         * Read as an int, so a missing key gives 0, the same value as the first code in the class
         * comment; absence of the key therefore cannot be detected here.
         */
        @SerializedName("status")
        @Expose
        private int status;

        @SerializedName("last_update")
        @Expose
        private String last_update;

        /**
         * student_id is an int, so a JSON id outside the int range fails the whole parse.
         */
        public int getStudent_id() {
            return student_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getLecture_date() {
            return lecture_date;
        }

        public int getStatus() {
            return status;
        }

        public String getLast_update() {
            return last_update;
        }
    }
}
