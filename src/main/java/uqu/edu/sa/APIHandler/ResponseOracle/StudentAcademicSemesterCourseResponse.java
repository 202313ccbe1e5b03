/*
 * Maps a JSON reply of academic records. It has a top-level message and status, a links list, and
 * data rows. Each data row puts semester and cumulative figures (hours, points, GPA, semester and
 * major descriptions) beside one course's code, name, status, grade and credit hours. Gson matches
 * snake_case keys to camelCase fields through @SerializedName. With no setters, values come only
 * from the parsed JSON or reflection, and missing keys leave null or 0.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentAcademicSemesterCourseResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("links")
    private List<Links> links;
    /**
     * Null rather than empty when the reply has no data key, so callers must check before
     * iterating.
     */
    @Expose
    @SerializedName("data")
    private List<Data> data;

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
     * An href and rel pair from the links array. Both stay null if absent.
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
     * One data row. Semester-level, cumulative and per-course fields share the same flat object,
     * so every row carries all three kinds of values.
     */
    public static class Data {

        /**
         * A String, while every other hour count is an int. Callers get text and must parse it
         * before doing arithmetic, and a JSON number under this key is read as its text form.
         */
        @Expose
        @SerializedName("avg_crd_hrs")
        private String avgCrdHrs;
        /**
         * Whole-number hour fields. A fractional JSON value such as 3.5 under any of these keys
         * makes parsing throw JsonSyntaxException, and a missing key reads as 0.
         */
        @Expose
        @SerializedName("attempted_hrs")
        private int attemptedHrs;
        @Expose
        @SerializedName("earned_hrs")
        private int earnedHrs;
        @Expose
        @SerializedName("graded_hrs")
        private int gradedHrs;
        @Expose
        @SerializedName("cum_attempted_hrs")
        private int cumAttemptedHrs;
        @Expose
        @SerializedName("cum_earned_hrs")
        private int cumEarnedHrs;
        @Expose
        @SerializedName("cum_graded_hrs")
        private int cumGradedHrs;
        /**
         * Points and GPA values are doubles, so fractional values like 3.75 survive parsing
         * unchanged.
         */
        @Expose
        @SerializedName("semester_points")
        private double semesterPoints;
        @Expose
        @SerializedName("cum_points")
        private double cumPoints;
        @Expose
        @SerializedName("semester_gpa")
        private double semesterGpa;
        @Expose
        @SerializedName("cum_gpa")
        private double cumGpa;
        @Expose
        @SerializedName("semester_desc")
        private String semesterDesc;
        @Expose
        @SerializedName("semester")
        private int semester;
        @Expose
        @SerializedName("semester_status_desc")
        private String semesterStatusDesc;
        @Expose
        @SerializedName("semester_major_name")
        private String semesterMajorName;
        @Expose
        @SerializedName("course_code")
        private String courseCode;
        @Expose
        @SerializedName("course_name")
        private String courseName;
        @Expose
        @SerializedName("course_status")
        private String courseStatus;
        @Expose
        @SerializedName("grade_desc")
        private String gradeDesc;
        /**
         * A double like the GPA fields, unlike the int crd_hrs, so a fractional point value is
         * kept.
         */
        @Expose
        @SerializedName("qty_point")
        private double qtyPoint;
        /**
         * An int, so a JSON null or a missing confirmed_mark both read as 0.
         */
        @Expose
        @SerializedName("confirmed_mark")
        private int confirmedMark;
        @Expose
        @SerializedName("major_name")
        private String majorName;
        /**
         * The key unkown_field_name is matched letter for letter. Changing its spelling in either
         * the annotation or the JSON breaks the mapping, and the field silently stays null.
         */
        @Expose
        @SerializedName("unkown_field_name")
        private String unkownFieldName;
        @Expose
        @SerializedName("plan_type")
        private int planType;
        @Expose
        @SerializedName("crd_hrs")
        private int crdHrs;
        /**
         * An int flag, not a boolean. A JSON true or false here fails to parse.
         */
        @Expose
        @SerializedName("is_show_mark")
        private int isShowMark;
        /**
         * Row position as sent in the JSON. Nothing here sorts the list by it.
         */
        @Expose
        @SerializedName("row_num")
        private int rowNum;

        public int getRowNum() {
            return rowNum;
        }


        public int getCrdHrs() {
            return crdHrs;
        }


        public int getIsShowMark() {
            return isShowMark;
        }


        public String getUnkownFieldName() {
            return unkownFieldName;
        }


        public int getPlanType() {
            return planType;
        }

        public String getMajorName() {
            return majorName;
        }


        public String getCourseStatus() {
            return courseStatus;
        }

        public int getConfirmedMark() {
            return confirmedMark;
        }


        public double getQtyPoint() {
            return qtyPoint;
        }


        public String getAvgCrdHrs() {
            return avgCrdHrs;
        }


        public String getGradeDesc() {
            return gradeDesc;
        }


        public String getCourseName() {
            return courseName;
        }


        public String getCourseCode() {
            return courseCode;
        }

        public String getSemesterMajorName() {
            return semesterMajorName;
        }


        public String getSemesterStatusDesc() {
            return semesterStatusDesc;
        }


        public String getSemesterDesc() {
            return semesterDesc;
        }


        public int getSemester() {
            return semester;
        }


        public double getCumGpa() {
            return cumGpa;
        }


        public double getSemesterGpa() {
            return semesterGpa;
        }


        public double getCumPoints() {
            return cumPoints;
        }

        public double getSemesterPoints() {
            return semesterPoints;
        }


        public int getCumGradedHrs() {
            return cumGradedHrs;
        }


        public int getGradedHrs() {
            return gradedHrs;
        }


        public int getCumEarnedHrs() {
            return cumEarnedHrs;
        }

        public int getEarnedHrs() {
            return earnedHrs;
        }


        public int getCumAttemptedHrs() {
            return cumAttemptedHrs;
        }


        public int getAttemptedHrs() {
            return attemptedHrs;
        }
    }
}
