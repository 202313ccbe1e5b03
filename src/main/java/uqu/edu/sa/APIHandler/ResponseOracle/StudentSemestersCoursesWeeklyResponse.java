/*
 * Maps the JSON reply of the weekly timetable. Gson fills the top-level fields and each Data row
 * from keys of the same name. There are no setters, so rows do not change once parsed. Each row
 * repeats the course details, so a course taught on three days arrives as three rows with the same
 * course_no and different day_code values.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the weekly timetable: one row per course lecture and day.
 */
public class StudentSemestersCoursesWeeklyResponse {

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
     * A timetable row. Numeric keys go to int or double fields, so a key missing from the JSON
     * reads as 0, not null, and cannot be told apart from a real 0.
     */
    public static class Data {

        @SerializedName("course_no")
        @Expose
        private int course_no;

        @SerializedName("course_code")
        @Expose
        private String course_code;

        @SerializedName("course_name")
        @Expose
        private String course_name;

        /**
         * The numeric activity code and its text arrive as separate keys and are kept apart.
         * campus_no and campus, and day_code and day, follow the same pattern.
         */
        @SerializedName("activity_code")
        @Expose
        private int activity_code;

        @SerializedName("activity")
        @Expose
        private String activity;

        @SerializedName("section")
        @Expose
        private int section;

        @SerializedName("campus_no")
        @Expose
        private int campus_no;

        @SerializedName("campus")
        @Expose
        private String campus;

        /**
         * The whole lecture time comes as one string, kept beside start_time; nothing here splits
         * or checks either value.
         */
        @SerializedName("time")
        @Expose
        private String time;

        @SerializedName("instructor")
        @Expose
        private String instructor;

        /**
         * This is a double, so a fractional load such as 1.5 hours is kept in full rather than cut
         * to 1.
         */
        @SerializedName("load_hrs")
        @Expose
        private double load_hrs;

        /**
         * Final exam details stay as one unparsed string.
         */
        @SerializedName("final_exam")
        @Expose
        private String final_exam;

        /**
         * The numeric day key; sorting or grouping rows by this int avoids comparing the text of
         * the day names.
         */
        @SerializedName("day_code")
        @Expose
        private int day_code;

        @SerializedName("day")
        @Expose
        private String day;

        @SerializedName("start_time")
        @Expose
        private String start_time;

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

        public String getActivity() {
            return activity;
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

        public String getTime() {
            return time;
        }

        public String getInstructor() {
            return instructor;
        }

        public double getLoad_hrs() {
            return load_hrs;
        }

        public String getFinal_exam() {
            return final_exam;
        }

        public int getDay_code() {
            return day_code;
        }

        public String getDay() {
            return day;
        }

        public String getStart_time() {
            return start_time;
        }
    }
}
