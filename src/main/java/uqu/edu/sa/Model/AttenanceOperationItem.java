/*
 * Groups a lecture with its list of student attendance entries, read from the JSON keys "lecture"
 * and "students". The list holds AttendanceStudentItem values. Both fields are null when their
 * keys are absent, and the getters return the list reference directly.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttenanceOperationItem {
    @SerializedName("students")
    @Expose
    private List<AttendanceStudentItem> attendanceStudentItem;

    @SerializedName("lecture")
    @Expose
    private lectureItem lectureItem;

    public uqu.edu.sa.Model.lectureItem getLectureItem() {
        return lectureItem;
    }

    public void setLectureItem(uqu.edu.sa.Model.lectureItem lectureItem) {
        this.lectureItem = lectureItem;
    }

    /**
     * Returns the stored list itself, so adding to it or removing from it changes this item's
     * contents.
     */
    public List<AttendanceStudentItem> getAttendanceStudentItem() {
        return attendanceStudentItem;
    }

    public void setAttendanceStudentItem(List<AttendanceStudentItem> attendanceStudentItem) {
        this.attendanceStudentItem = attendanceStudentItem;
    }

}
