/*
 * Holds one student row of a course list. Gson fills the annotated fields from JSON, and the
 * six-argument constructor builds an item directly from values. Getters and setters exist only for
 * the annotated fields, so course_no and lang are written by that constructor alone.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstructorsSemesterCourseStudentsItem {

    @Expose
    @SerializedName("status_code")
    private int status_code;
    @Expose
    @SerializedName("crs_status")
    private String crs_status;
    @Expose
    @SerializedName("student_major")
    private String student_major;
    @Expose
    @SerializedName("student_name")
    private String student_name;
    @Expose
    @SerializedName("confirmed_mark")
    private double confirmed_mark;
    /**
     * student_id and status_code are set only through Gson or their setters; the constructor
     * leaves both at 0.
     */
    @Expose
    @SerializedName("student_id")
    private int student_id;
    private int course_no;
    private String lang;

    public InstructorsSemesterCourseStudentsItem(int course_no, String student_name, String student_major,
                                                 String crs_status, double confirmed_mark, String lang) {
        this.course_no = course_no;
        this.student_name = student_name;
        this.student_major = student_major;
        this.crs_status = crs_status;
        this.confirmed_mark = confirmed_mark;
        this.lang = lang;
    }

    /**
     * Gson calls this no-argument constructor when it creates instances, since the six-argument
     * one removes Java's implicit default.
     */
    public InstructorsSemesterCourseStudentsItem() {
    }

    public String getCrs_status() {
        return crs_status;
    }

    public void setCrs_status(String crs_status) {
        this.crs_status = crs_status;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getStudent_major() {
        return student_major;
    }

    public void setStudent_major(String student_major) {
        this.student_major = student_major;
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

    public double getConfirmed_mark() {
        return confirmed_mark;
    }

    public void setConfirmed_mark(double confirmed_mark) {
        this.confirmed_mark = confirmed_mark;
    }

}
