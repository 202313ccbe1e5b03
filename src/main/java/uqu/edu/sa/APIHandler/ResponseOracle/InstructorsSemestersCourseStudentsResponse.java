/*
 * Holds the parsed JSON reply listing the students of a course section. Each Data row has an id,
 * name, major, a course status as both text and an int code, and a confirmed mark. Gson fills
 * every field from the key in its @SerializedName, inside the usual status, message and links
 * envelope.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the students of a course section.
 */
public class InstructorsSemestersCourseStudentsResponse {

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

        /**
         * An int, so a JSON id outside the int range fails the whole parse.
         */
        @SerializedName("student_id")
        @Expose
        private int student_id;

        @SerializedName("student_name")
        @Expose
        private String student_name;

        @SerializedName("student_major")
        @Expose
        private String student_major;

        /**
         * crs_status arrives as text and status_code as an int; they are read from separate keys,
         * and nothing here ties one to the other.
         */
        @SerializedName("crs_status")
        @Expose
        private String crs_status;

        @SerializedName("status_code")
        @Expose
        private int status_code;

        /**
         * A double, so fractional marks keep their decimals, and a missing key reads as 0.0, the
         * same as a real zero mark.
         */
        @SerializedName("confirmed_mark")
        @Expose
        private double confirmed_mark;

        public int getStudent_id() {
            return student_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getStudent_major() {
            return student_major;
        }

        public String getCrs_status() {
            return crs_status;
        }

        public int getStatus_code() {
            return status_code;
        }

        public double getConfirmed_mark() {
            return confirmed_mark;
        }
    }
}
