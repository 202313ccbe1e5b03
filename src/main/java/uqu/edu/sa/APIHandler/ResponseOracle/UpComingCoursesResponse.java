/*
 * Reads a JSON reply of scheduled course meetings. Each data row gives course code, name and
 * number, edition, section, credit hours, degree, day and day code, start and end times, room,
 * instructor, campus, gender and activity. Gson fills fields by their @SerializedName keys, and
 * missing keys stay null or 0. Only endTime and section have setters, so those two are the values
 * that callers can replace after parsing.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpComingCoursesResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Null, not empty, if the data key is absent.
     */
    @Expose
    @SerializedName("data")
    private List<Data> data;

    @Expose
    @SerializedName("links")
    private List<Links> links;

    public String getMessage() {
        return message;
    }


    public String getStatus() {
        return status;
    }


    public List<Links> getLinks() {
        return links;
    }


    public List<Data> getData() {
        return data;
    }

    /**
     * An href and rel pair from the links array.
     */
    public static class Links {

        @Expose
        @SerializedName("href")
        private String href;
        @Expose
        @SerializedName("rel")
        private String rel;

        public String getHref() {
            return href;
        }


        public String getRel() {
            return rel;
        }

    }

    /**
     * One meeting row. day carries text while dayCode carries the number for the same slot.
     */
    public static class Data {

        @Expose
        @SerializedName("course_code")
        private String courseCode;
        @Expose
        @SerializedName("course_name")
        private String courseName;
        @Expose
        @SerializedName("is_main")
        private int isMain;
        /**
         * A double here, whereas the other response classes read crd_hrs as an int. A fractional
         * value such as 1.5 parses here but would throw there.
         */
        @Expose
        @SerializedName("crd_hrs")
        private double crdHrs;
        @Expose
        @SerializedName("degree_code")
        private int degreeCode;
        @Expose
        @SerializedName("section")
        private int section;
        /**
         * The time, start_time and end_time values are all raw strings. Nothing here parses them
         * or checks that start comes before end.
         */
        @Expose
        @SerializedName("time")
        private String time;
        @Expose
        @SerializedName("day_code")
        private int dayCode;
        @Expose
        @SerializedName("day")
        private String day;
        @Expose
        @SerializedName("start_time")
        private String startTime;
        @Expose
        @SerializedName("end_time")
        private String endTime;
        @Expose
        @SerializedName("instructor")
        private String instructor;
        @Expose
        @SerializedName("course_no")
        private int courseNo;
        @Expose
        @SerializedName("course_edition")
        private int courseEdition;
        @Expose
        @SerializedName("campus_no")
        private int campusNo;
        @Expose
        @SerializedName("gender")
        private int gender;
        @Expose
        @SerializedName("activity_code")
        private int activityCode;
        @Expose
        @SerializedName("campus")
        private String campus;
        @Expose
        @SerializedName("activity")
        private String activity;
        /**
         * The field keeps the key's underscore name, so its getter is getRoom_code rather than a
         * camelCase name.
         */
        @Expose
        @SerializedName("room_code")
        private String room_code;

        @Expose
        @SerializedName("row_num")
        private int rowNum;

        public int getRowNum() {
            return rowNum;
        }

        public int getGender() {
            return gender;
        }


        public int getCourseEdition() {
            return courseEdition;
        }


        public int getDegreeCode() {
            return degreeCode;
        }


        public int getIsMain() {
            return isMain;
        }


        public int getCampusNo() {
            return campusNo;
        }

        public int getActivityCode() {
            return activityCode;
        }


        public int getCourseNo() {
            return courseNo;
        }


        public String getInstructor() {
            return instructor;
        }


        public String getDay() {
            return day;
        }


        public int getDayCode() {
            return dayCode;
        }


        public String getEndTime() {
            return endTime;
        }

        /**
         * Overwrites the parsed end time with any string, including null. No check ties it to
         * startTime.
         */
        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }


        public String getTime() {
            return time;
        }

        public double getCrdHrs() {
            return crdHrs;
        }


        public int getSection() {
            return section;
        }

        /**
         * Replaces the parsed section number. Any int is accepted, including 0 or a negative
         * value.
         */
        public void setSection(int section) {
            this.section = section;
        }

        public String getCampus() {
            return campus;
        }


        public String getActivity() {
            return activity;
        }


        public String getCourseName() {
            return courseName;
        }


        public String getCourseCode() {
            return courseCode;
        }

        public String getRoom_code() {
            return room_code;
        }

    }
}
