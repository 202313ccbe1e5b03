/*
 * Holds one supervised student record that Gson parses from JSON: student id and name, start
 * semester, degree, faculty, major and thesis title, each bound to its JSON key by
 * @SerializedName. Codes arrive as ints and their descriptions as strings in separate fields. The
 * getters and setters each read or replace one field, with no checks.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstructorsSupervisingStudentsItem {

    /**
     * degree_code and degree_desc arrive as two keys. Nothing here derives one from the other, so
     * setting one leaves the other unchanged.
     */
    @Expose
    @SerializedName("degree_code")
    private int degree_code;
    @Expose
    @SerializedName("start_semester_desc")
    private String start_semester_desc;
    /**
     * start_semester is an int code, and start_semester_desc is its text from a separate key. A
     * JSON value that is not an integer makes Gson fail the parse.
     */
    @Expose
    @SerializedName("start_semester")
    private int start_semester;
    @Expose
    @SerializedName("student_name")
    private String student_name;
    @Expose
    @SerializedName("student_id")
    private int student_id;
    @Expose
    @SerializedName("degree_desc")
    private String degree_desc;
    @Expose
    @SerializedName("faculty_name")
    private String faculty_name;
    @Expose
    @SerializedName("faculty_no")
    private int faculty_no;
    @Expose
    @SerializedName("major_name")
    private String major_name;
    @Expose
    @SerializedName("major_no")
    private int major_no;
    /**
     * thesis_title stays null when its key is absent or holds JSON null, so code that displays it
     * has to allow for null.
     */
    @Expose
    @SerializedName("thesis_title")
    private String thesis_title;

    public String getThesis_title() {
        return thesis_title;
    }

    public void setThesis_title(String thesis_title) {
        this.thesis_title = thesis_title;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public int getMajor_no() {
        return major_no;
    }

    public void setMajor_no(int major_no) {
        this.major_no = major_no;
    }

    public String getFaculty_name() {
        return faculty_name;
    }

    public void setFaculty_name(String faculty_name) {
        this.faculty_name = faculty_name;
    }

    public int getFaculty_no() {
        return faculty_no;
    }

    public void setFaculty_no(int faculty_no) {
        this.faculty_no = faculty_no;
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

    public String getStart_semester_desc() {
        return start_semester_desc;
    }

    public void setStart_semester_desc(String start_semester_desc) {
        this.start_semester_desc = start_semester_desc;
    }

    public int getStart_semester() {
        return start_semester;
    }

    public void setStart_semester(int start_semester) {
        this.start_semester = start_semester;
    }

    public String getDegree_desc() {
        return degree_desc;
    }

    public void setDegree_desc(String degree_desc) {
        this.degree_desc = degree_desc;
    }

    public int getDegree_code() {
        return degree_code;
    }

    public void setDegree_code(int degree_code) {
        this.degree_code = degree_code;
    }

}
