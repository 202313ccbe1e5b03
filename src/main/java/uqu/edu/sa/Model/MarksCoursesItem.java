/*
 * Holds one course section for marks entry. Gson fills it from snake_case JSON keys through the
 * no-argument constructor, and the eleven-argument constructor builds the same data from values.
 * Every field has a getter and setter that read or replace it with no checks, and row_num is the
 * only field that constructor does not set.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarksCoursesItem {

    /**
     * row_num comes only from JSON or setRow_num, so items made by the eleven-argument constructor
     * keep 0.
     */
    @Expose
    @SerializedName("row_num")
    private int row_num;
    @Expose
    @SerializedName("campus_name")
    private String campus_name;
    @Expose
    @SerializedName("campus_no")
    private int campus_no;
    @Expose
    @SerializedName("section")
    private int section;
    @Expose
    @SerializedName("degree_desc")
    private String degree_desc;
    @Expose
    @SerializedName("degree_code")
    private int degree_code;
    @Expose
    @SerializedName("activity_desc")
    private String activity_desc;
    @Expose
    @SerializedName("activity_code")
    private int activity_code;
    @Expose
    @SerializedName("course_edition")
    private int course_edition;
    @Expose
    @SerializedName("course_name")
    private String course_name;
    @Expose
    @SerializedName("course_code")
    private String course_code;
    @Expose
    @SerializedName("course_no")
    private int course_no;

    /**
     * Gson calls this no-argument constructor when it creates instances, because the other
     * constructor removes Java's implicit one.
     */
    public MarksCoursesItem() {
    }

    /**
     * The parameters run course, edition, activity, degree, section, campus, and the body assigns
     * in exactly the reverse order. Several int parameters sit next to each other, such as section
     * and campus_no, so swapping them still compiles, and callers must follow the parameter order
     * exactly. Example: new MarksCoursesItem(101, "c", "n", 2, 1, "a", 3, "d", 4, 5, "k") gives
     * section 4 and campus_no 5.
     */
    public MarksCoursesItem(int course_no, String course_code, String course_name, int course_edition, int activity_code,
                            String activity_desc, int degree_code, String degree_desc, int section, int campus_no, String campus_name) {
        this.campus_name = campus_name;
        this.campus_no = campus_no;
        this.section = section;
        this.degree_desc = degree_desc;
        this.degree_code = degree_code;
        this.activity_desc = activity_desc;
        this.activity_code = activity_code;
        this.course_edition = course_edition;
        this.course_name = course_name;
        this.course_code = course_code;
        this.course_no = course_no;
    }

    public int getRow_num() {
        return row_num;
    }

    public void setRow_num(int row_num) {
        this.row_num = row_num;
    }

    public String getCampus_name() {
        return campus_name;
    }

    public void setCampus_name(String campus_name) {
        this.campus_name = campus_name;
    }

    public int getCampus_no() {
        return campus_no;
    }

    public void setCampus_no(int campus_no) {
        this.campus_no = campus_no;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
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

    public String getActivity_desc() {
        return activity_desc;
    }

    public void setActivity_desc(String activity_desc) {
        this.activity_desc = activity_desc;
    }

    public int getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(int activity_code) {
        this.activity_code = activity_code;
    }

    public int getCourse_edition() {
        return course_edition;
    }

    public void setCourse_edition(int course_edition) {
        this.course_edition = course_edition;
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

    public int getCourse_no() {
        return course_no;
    }

    public void setCourse_no(int course_no) {
        this.course_no = course_no;
    }
}
