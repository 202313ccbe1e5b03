/*
 * Describes one course section an instructor teaches, filled either by Gson from JSON keys or by
 * one of three constructors. The identifying numbers campus_no, course_no, course_edition,
 * activity_code and section sit alongside display text such as the course name, time, campus,
 * final exam and enrolled count. The class implements Serializable and every field is a primitive
 * or String, so default Java serialization works with no extra code. No serialVersionUID is
 * declared, so the JVM derives one from the class shape. Adding or removing a field therefore
 * stops older serialized copies from being read back.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendanceCoursesItem implements Serializable {

    /**
     * Set only by Gson or setReg_date. Neither argument constructor assigns it, so it stays null
     * in objects built that way.
     */
    @SerializedName("reg_date")
    @Expose
    private String reg_date;
    @SerializedName("course_code")
    @Expose
    private String course_code;
    @SerializedName("course_name")
    @Expose
    private String course_name;
    /**
     * A double, so fractional loads such as 1.5 are kept exactly as sent.
     */
    @SerializedName("load_hrs")
    @Expose
    private double load_hrs;
    @SerializedName("course_edition")
    @Expose
    private int course_edition;
    @SerializedName("campus_no")
    @Expose
    private int campus_no;
    @SerializedName("activity_code")
    @Expose
    private int activity_code;
    @SerializedName("course_no")
    @Expose
    private int course_no;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("activity_desc")
    @Expose
    private String activity_desc;
    @SerializedName("section")
    @Expose
    private int section;
    @SerializedName("campus")
    @Expose
    private String campus;
    @SerializedName("activity")
    @Expose
    private String activity;
    /**
     * An int flag. A missing key, and every constructor, leave it 0.
     */
    @SerializedName("is_main")
    @Expose
    private int is_main;

    @SerializedName("final_exam")
    @Expose
    private String final_exam;

    /**
     * Held as text rather than a number, so the count is shown as received and callers must parse
     * it for arithmetic.
     */
    @SerializedName("enrolled_students")
    @Expose
    private String enrolled_students;

    /**
     * Sets every field except reg_date, activity and is_main, which stay at null, null and 0. The
     * arguments must come in this exact order, and campus_no follows section here.
     */
    public AttendanceCoursesItem(String course_code, String course_name, int course_no, int course_edition, int activity_code, String activity_desc, int section, int campus_no, String campus, String time, double load_hrs,String final_exam,String enrolled_students){

        this.course_code=course_code;
        this.course_name=course_name;
        this.course_no=course_no;
        this.course_edition=course_edition;
        this.activity_code=activity_code;
        this.activity_desc=activity_desc;
        this.section=section;
        this.campus_no=campus_no;
        this.campus=campus;
        this.time=time;
        this.load_hrs=load_hrs;
        this.final_exam=final_exam;
        this.enrolled_students=enrolled_students;
    }

    /**
     * Builds a key-only item holding just the five identifying numbers, with every text field null
     * and load_hrs 0.0. The argument order differs from the full constructor because campus_no
     * comes first. For example, (1, 101, 2, 3, 4) gives campus_no 1, course_no 101, course_edition
     * 2, activity_code 3 and section 4.
     */
    public AttendanceCoursesItem(int campus_no,int course_no, int course_edition, int activity_code,int section){
        this.course_no=course_no;
        this.course_edition=course_edition;
        this.activity_code=activity_code;
        this.section=section;
        this.campus_no=campus_no;

    }

    /**
     * Used when Gson or setters fill the fields afterward. All numbers start at 0 and all text at
     * null.
     */
    public AttendanceCoursesItem(){

    }

    public String getFinal_exam() {
        return final_exam;
    }

    public void setFinal_exam(String final_exam) {
        this.final_exam = final_exam;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public int getCourse_edition() {
        return course_edition;
    }

    public void setCourse_edition(int course_edition) {
        this.course_edition = course_edition;
    }

    public int getIs_main() {
        return is_main;
    }

    public void setIs_main(int is_main) {
        this.is_main = is_main;
    }

    public int getCampus_no() {
        return campus_no;
    }

    public void setCampus_no(int campus_no) {
        this.campus_no = campus_no;
    }

    public int getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(int activity_code) {
        this.activity_code = activity_code;
    }

    public int getCourse_no() {
        return course_no;
    }

    public void setCourse_no(int course_no) {
        this.course_no = course_no;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getActivity_desc() {
        return activity_desc;
    }

    public void setActivity_desc(String activity_desc) {
        this.activity_desc = activity_desc;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public String getCampus() {
        return campus;
    }

    public void setCampus(String campus) {
        this.campus = campus;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_code() {
        return course_code;
    }

    public void setCourse_code(String course_code) {
        this.course_code = course_code;
    }

    public double getLoad_hrs() {
        return load_hrs;
    }

    public void setLoad_hrs(double load_hrs) {
        this.load_hrs = load_hrs;
    }

    public String getEnrolled_students() {
        return enrolled_students;
    }

    public void setEnrolled_students(String enrolled_students) {
        this.enrolled_students = enrolled_students;
    }

}
