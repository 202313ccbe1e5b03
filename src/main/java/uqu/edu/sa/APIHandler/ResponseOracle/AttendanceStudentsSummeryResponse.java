/*
 * Holds the parsed JSON reply with a student's absence, excused absence and late totals for a
 * course section, inside a data list with no links key. Each total is an int that Gson reads from
 * the key in its @SerializedName.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the reply about a student's attendance totals in a course section.
 */
public class AttendanceStudentsSummeryResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Kept as a list even though the totals describe one student, so callers pick the row they
     * need and must handle an empty or null list.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        @SerializedName("absence_count")
        @Expose
        private int absence_count;

        @SerializedName("excused_absence_count")
        @Expose
        private int excused_absence_count;

        @SerializedName("late_count")
        @Expose
        private int late_count;

        public int getAbsence_count() {
            return absence_count;
        }

        public int getExcused_absence_count() {
            return excused_absence_count;
        }

        public int getLate_count() {
            return late_count;
        }
    }
}
