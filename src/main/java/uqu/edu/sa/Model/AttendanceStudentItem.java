/*
 * One student's attendance state for a lecture: an id, a name, last-update and lecture-date text
 * and an integer status. Gson fills it from JSON keys, or it can be built with just an id and a
 * name, or with all five values. There is no separate entry-date field. The entry-date accessors
 * read and write last_update, which Gson fills from the "last_update" key.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceStudentItem {
    @SerializedName("student_id")
    @Expose
    private int student_id;
    @SerializedName("student_name")
    @Expose
    private String student_name;
    @SerializedName("last_update")
    @Expose
    private String last_update;
    @SerializedName("lecture_date")
    @Expose
    private String lecture_date;

    /**
     * A missing key, and the two-argument and no-argument constructors, leave status 0, so a 0
     * cannot be told apart from "never set".
     */
    @SerializedName("status")
    @Expose
    private int status;

    /**
     * Leaves last_update and lecture_date null and status 0. Used when only the roster data is
     * known.
     */
    public AttendanceStudentItem(int student_id,String student_name){
        this.student_id=student_id;
        this.student_name=student_name;
    }

    public AttendanceStudentItem(){

    }

    public AttendanceStudentItem(int student_id, String student_name, String last_update, String lecture_date, int status) {
        this.student_id = student_id;
        this.student_name = student_name;
        this.last_update = last_update;
        this.lecture_date = lecture_date;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLecture_date() {
        return lecture_date;
    }

    public void setLecture_date(String lecture_date) {
        this.lecture_date = lecture_date;
    }

    /**
     * Returns last_update, the value Gson read from the "last_update" key.
     */
    public String getEntry_date() {
        return last_update;
    }

    /**
     * Overwrites last_update. A value set here is what Gson would write back under the
     * "last_update" key.
     */
    public void setEntry_date(String last_update) {
        this.last_update = last_update;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

}
