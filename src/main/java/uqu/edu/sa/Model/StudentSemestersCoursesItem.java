/*
 * Gson-mapped row of a course listing with seventeen fields. The text fields include course_code,
 * course_name, activity, campus, time, instructor, reg_date, final_exam and activity_desc. The
 * numeric ones are section, crd_hrs, load_hrs, course_no, activity_code, campus_no, is_main and
 * course_edition. Objects come from Gson through the no-arg constructor or from the
 * seventeen-argument constructor, and are read and changed through getters and setters.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentSemestersCoursesItem {

    @SerializedName("course_code")
    @Expose
    private String course_code;

    @SerializedName("course_name")
    @Expose
    private String course_name;

    /**
     * activity, activity_code and activity_desc come from three separate JSON keys and are stored
     * independently, with nothing keeping them consistent.
     */
    @SerializedName("activity")
    @Expose
    private String activity;

    /**
     * campus holds text and campus_no the numeric code, each mapped from its own key.
     */
    @SerializedName("campus")
    @Expose
    private String campus;

    @SerializedName("section")
    @Expose
    private int section;

    @SerializedName("crd_hrs")
    @Expose
    private int crd_hrs;

    /**
     * load_hrs is a double while crd_hrs is an int. A fractional load value parses, but a
     * fractional crd_hrs in JSON makes Gson parsing fail.
     */
    @SerializedName("load_hrs")
    @Expose
    private double load_hrs;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("instructor")
    @Expose
    private String instructor;

    @SerializedName("course_no")
    @Expose
    private int course_no;

    @SerializedName("activity_code")
    @Expose
    private int activity_code;

    @SerializedName("campus_no")
    @Expose
    private int campus_no;

    /**
     * is_main is an int flag rather than a boolean, and a missing key leaves it 0.
     */
    @SerializedName("is_main")
    @Expose
    private int is_main;

    @SerializedName("course_edition")
    @Expose
    private int course_edition;

    @SerializedName("reg_date")
    @Expose
    private String reg_date;

    /**
     * final_exam, like time and reg_date, is kept as a raw string with no parsing here.
     */
    @SerializedName("final_exam")
    @Expose
    private String final_exam;

    @SerializedName("activity_desc")
    @Expose
    private String activity_desc;


    /**
     * Lets Gson create the object before filling fields by key. Unset ints stay 0, load_hrs 0.0
     * and strings null.
     */
    public StudentSemestersCoursesItem() {
    }

    /**
     * Parameters follow the field declaration order. It starts with four Strings and later has
     * five ints in a row (course_no, activity_code, campus_no, is_main, course_edition), so a
     * transposed argument compiles and stores values in the wrong fields.
     */
    public StudentSemestersCoursesItem(String course_code, String course_name, String activity, String campus, int section, int crd_hrs, double load_hrs, String time, String instructor, int course_no, int activity_code, int campus_no, int is_main, int course_edition, String reg_date, String final_exam, String activity_desc) {
        this.course_code = course_code;
        this.course_name = course_name;
        this.activity = activity;
        this.campus = campus;
        this.section = section;
        this.crd_hrs = crd_hrs;
        this.load_hrs = load_hrs;
        this.time = time;
        this.instructor = instructor;
        this.course_no = course_no;
        this.activity_code = activity_code;
        this.campus_no = campus_no;
        this.is_main = is_main;
        this.course_edition = course_edition;
        this.reg_date = reg_date;
        this.final_exam = final_exam;
        this.activity_desc = activity_desc;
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

    public String getActivity_desc() {
        return activity_desc;
    }

    public void setActivity_desc(String activity_desc) {
        this.activity_desc = activity_desc;
    }

    public int getCourse_no() {
        return course_no;
    }

    public void setCourse_no(int course_no) {
        this.course_no = course_no;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getLoad_hrs() {
        return load_hrs;
    }

    public void setLoad_hrs(double load_hrs) {
        this.load_hrs = load_hrs;
    }

    public int getCrd_hrs() {
        return crd_hrs;
    }

    public void setCrd_hrs(int crd_hrs) {
        this.crd_hrs = crd_hrs;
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
}
