/*
 * Models the JSON for a list of course sections: a message and status string, a list of link
 * objects, and a list of Data rows, one per section. Gson fills every annotated field from its
 * snake_case key. The four late counters in each row carry no annotation; the setters write them,
 * separately from the course details. Only Data implements Serializable, so rows can be passed on
 * through Java serialization while the envelope and Links cannot.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StudentAbsenceGetCoursesResponse {

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Stays null when the "links" key is missing, because the initializer runs before Gson sets
     * fields; an empty JSON array gives an empty list instead. The same holds for data.
     */
    @SerializedName("links")
    @Expose
    private List<Links> links = null;


    public List<Links> getLinks() {
        return links;
    }

    public List<Data> getData() {
        return data;
    }

    @SerializedName("data")
    @Expose
    private List<Data> data = null;


    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    @SerializedName("status")
    @Expose
    private String status;


    /**
     * Each link pairs a rel name with an href string, and both are null when their keys are
     * missing.
     */
    public static class Links {

        @SerializedName("rel")
        @Expose
        private String rel;
        @SerializedName("href")
        @Expose
        private String href;

        public String getHref() {
            return href;
        }

        public String getRel() {
            return rel;
        }
    }

    /**
     * One course section row. Ints such as course_no, section and crd_hrs fall back to 0 when
     * their key is missing, so a 0 cannot be told apart from an absent value.
     */
    public static class Data implements Serializable {

        @SerializedName("row_num")
        @Expose
        private int rowNum;
        @SerializedName("campus_no")
        @Expose
        private int campusNo;
        @SerializedName("campus")
        @Expose
        private String campus;
        @SerializedName("course_no")
        @Expose
        private int courseNo;
        @SerializedName("course_code")
        @Expose
        private String courseCode;
        @SerializedName("course_name")
        @Expose
        private String courseName;
        @SerializedName("course_edition")
        @Expose
        private int courseEdition;
        @SerializedName("section")
        @Expose
        private int section;
        @SerializedName("crd_hrs")
        @Expose
        private int crdHrs;
        @SerializedName("load_hrs")
        @Expose
        private int loadHrs;
        /**
         * time, reg_date and final_exam stay raw strings; no date or time parsing happens here.
         */
        @SerializedName("time")
        @Expose
        private String time;
        @SerializedName("instructor")
        @Expose
        private String instructor;
        @SerializedName("activity_code")
        @Expose
        private int activityCode;
        @SerializedName("activity")
        @Expose
        private String activity;
        /**
         * is_main is kept as an int flag rather than a boolean, so callers compare it to a number.
         */
        @SerializedName("is_main")
        @Expose
        private int isMain;
        @SerializedName("reg_date")
        @Expose
        private String regDate;
        @SerializedName("final_exam")
        @Expose
        private String finalExam;

        private int lateException;
        private int lateNoException;
        private int lateTotal;
        private int late;


        public int getLate() {
            return late;
        }

        public void setLate(int late) {
            this.late = late;
        }

        public int getLateException() {
            return lateException;
        }

        public void setLateException(int lateException) {
            this.lateException = lateException;
        }

        public int getLateNoException() {
            return lateNoException;
        }

        public void setLateNoException(int lateNoException) {
            this.lateNoException = lateNoException;
        }

        public int getLateTotal() {
            return lateTotal;
        }

        public void setLateTotal(int lateTotal) {
            this.lateTotal = lateTotal;
        }

        public int getRowNum() {
            return rowNum;
        }

        public String getFinalExam() {
            return finalExam;
        }

        public String getRegDate() {
            return regDate;
        }

        public int getCourseEdition() {
            return courseEdition;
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

        public String getTime() {
            return time;
        }

        public int getLoadHrs() {
            return loadHrs;
        }

        public int getCrdHrs() {
            return crdHrs;
        }

        public int getSection() {
            return section;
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
    }
}
