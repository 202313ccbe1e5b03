/*
 * One class serves both calls, so any field the current reply does not send stays null for objects
 * and 0.0 for the GPA values. After the GET, courses and marks are filled; after the POST, the two
 * GPAs are.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import uqu.edu.sa.Model.GPACourseItem;

/**
 * Gson model for the reply of the expected GPA service. The GET answers the current courses and the grades
 * (a label shown in the picker, mapped to the grade sent back); the POST answers the expected GPAs.
 */
public class GPAMarkListResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("courses")
        @Expose
        private List<GPACourseItem> courses;

        /**
         * The key is the label shown in the picker and the value is what is sent back; a repeated
         * label in the reply makes Gson fail to parse.
         */
        @SerializedName("marks")
        @Expose
        private Map<String, String> marks;

        /**
         * A double that reads 0.0 both when the key is missing and when the GPA really is zero, so
         * the two cases cannot be told apart here.
         */
        @SerializedName("semesterGpa")
        @Expose
        private double semesterGpa;

        @SerializedName("cumulativeGpa")
        @Expose
        private double cumulativeGpa;

        public List<GPACourseItem> getCourses() {
            return courses;
        }

        public Map<String, String> getMarks() {
            return marks;
        }

        public double getSemesterGpa() {
            return semesterGpa;
        }

        public double getCumulativeGpa() {
            return cumulativeGpa;
        }
    }
}
