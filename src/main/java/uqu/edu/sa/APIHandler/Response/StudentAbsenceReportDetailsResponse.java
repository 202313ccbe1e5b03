/*
 * Gson fills this from a reply with a status, a message, links and one Data row per lecture. A
 * caller reads getData and shows each row's day, date, time, week and attendance. The top-level
 * status is text. Each row's status is the numeric attendance code listed on the class, with
 * status_desc as its text.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a student's attendance in each lecture of a course section (status 0 present, 1
 * absent, 2 excused, 3 late).
 */
public class StudentAbsenceReportDetailsResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Each Links entry pairs a rel with an href. The list is null when the links key is absent.
     */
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

        @SerializedName("day_name")
        @Expose
        private String dayName;

        /**
         * Date and time stay as text in whatever format the server sends; they are not parsed
         * here.
         */
        @SerializedName("lecture_date")
        @Expose
        private String lectureDate;

        @SerializedName("lecture_time")
        @Expose
        private String lectureTime;

        /**
         * A missing week_no leaves 0.
         */
        @SerializedName("week_no")
        @Expose
        private int weekNo;

        @SerializedName("status_desc")
        @Expose
        private String statusDesc;

        /**
         * This int holds the attendance code and is separate from the top-level String status. A
         * missing key leaves 0, which reads as present.
         */
        @SerializedName("status")
        @Expose
        private int status;

        public String getDayName() {
            return dayName;
        }

        public String getLectureDate() {
            return lectureDate;
        }

        public String getLectureTime() {
            return lectureTime;
        }

        public int getWeekNo() {
            return weekNo;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public int getStatus() {
            return status;
        }
    }
}
