/*
 * Models a supervision report reply: a message and status string, link objects, and a list of Data
 * rows. Each row is one student's progress entry with start semester, expected graduation,
 * completion percentage, grades, difficulties, remarks and recommendations. The response's status
 * is a string, while each row carries its own int status read through a separate getter.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstructorSupervisingReportStudentDetails {


    @SerializedName("data")
    @Expose
    private List<Data> data = null;


    @SerializedName("message")
    @Expose
    private String message;


    @SerializedName("links")
    @Expose
    private List<Links> links = null;


    @SerializedName("status")
    @Expose
    private String status;


    public List<Links> getLinks() {
        return links;
    }


    public List<Data> getData() {
        return data;
    }


    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }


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


    public static class Data {

        @SerializedName("row_num")
        @Expose
        private int rowNum;

        @SerializedName("student_name")
        @Expose
        private String studentName;


        /**
         * student_id is kept as a string, while start_semester is an int code paired with its own
         * description string.
         */
        @SerializedName("student_id")
        @Expose
        private String studentId;


        @SerializedName("start_semester")
        @Expose
        private int startSemester;


        @SerializedName("start_semester_desc")
        @Expose
        private String startSemesterDesc;


        /**
         * The expected graduation semester is a string, unlike the int start_semester, so the two
         * cannot be compared as numbers.
         */
        @SerializedName("expected_graduation_semester")
        @Expose
        private String expectedGraduationSemester;


        /**
         * An int, so Gson rejects a fractional value such as 87.5 under this key; a missing key
         * gives 0.
         */
        @SerializedName("completion_percentage")
        @Expose
        private int completionPercentage;


        @SerializedName("progress_grade")
        @Expose
        private String progressGrade;


        @SerializedName("contactig_grade")
        @Expose
        private String contactigGrade;


        @SerializedName("deficulties")
        @Expose
        private String deficulties;


        @SerializedName("remarks")
        @Expose
        private String remarks;


        @SerializedName("recommendations")
        @Expose
        private String recommendations;


        /**
         * Row-level status as an int, separate from the outer status string of the response.
         */
        @SerializedName("status")
        @Expose
        private int status;

        public int getRowNum() {
            return rowNum;
        }

        public int getStatus() {
            return status;
        }

        public String getRecommendations() {
            return recommendations;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getDeficulties() {
            return deficulties;
        }

        public String getContactigGrade() {
            return contactigGrade;
        }

        public String getProgressGrade() {
            return progressGrade;
        }

        public int getCompletionPercentage() {
            return completionPercentage;
        }

        public String getExpectedGraduationSemester() {
            return expectedGraduationSemester;
        }

        public String getStartSemesterDesc() {
            return startSemesterDesc;
        }

        public int getStartSemester() {
            return startSemester;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentId() {
            return studentId;
        }
    }
}
