/*
 * Holds one course section that an instructor teaches, filled by Gson from snake_case JSON keys
 * through the implicit no-argument constructor. Each accessor reads or replaces one field, with no
 * checks. The numeric identifiers, such as course_no, section, course_edition, campus_no and
 * activity_code, are ints, while campus, activity description, course name and course code are
 * text.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstructorsSemesterCoursesItem {

    /**
     * campus holds the text and campus_no holds the number. They come from separate JSON keys, and
     * nothing here keeps them in step.
     */
    @Expose
    @SerializedName("campus")
    private String campus;
    @Expose
    @SerializedName("activity_desc")
    private String activity_desc;
    @Expose
    @SerializedName("course_name")
    private String course_name;
    @Expose
    @SerializedName("course_code")
    private String course_code;
    /**
     * For int fields, a missing key leaves 0, which cannot be told apart from a real 0. A
     * non-integer JSON value makes Gson throw a JsonSyntaxException.
     */
    @Expose
    @SerializedName("course_no")
    private int course_no;
    @Expose
    @SerializedName("section")
    private int section;
    @Expose
    @SerializedName("course_edition")
    private int course_edition;
    @Expose
    @SerializedName("campus_no")
    private int campus_no;
    @Expose
    @SerializedName("activity_code")
    private int activity_code;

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

    public int getCourse_no() {
        return course_no;
    }

    public void setCourse_no(int course_no) {
        this.course_no = course_no;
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

    public String getCampus() {
        return campus;
    }

    public void setCampus(String campus) {
        this.campus = campus;
    }

    public String getActivity_desc() {
        return activity_desc;
    }

    public void setActivity_desc(String activity_desc) {
        this.activity_desc = activity_desc;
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
