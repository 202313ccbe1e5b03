/*
 * Gson-mapped record pairing student_id and student_name with five course integers: course_no,
 * course_edition, activity_code, section and campus_no. It also has a lang string. JSON fills the
 * seven annotated fields by matching keys, while lang has no annotation and gets its value from
 * the eight-argument constructor or setLang.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SharedAttendanceStudentItem {

    /**
     * student_id is an int, so a JSON value outside the int range makes Gson parsing fail instead
     * of wrapping around.
     */
    @SerializedName("student_id")
    @Expose
    private int student_id;

    @SerializedName("student_name")
    @Expose
    private String student_name;

    @SerializedName("course_no")
    @Expose
    private int course_no;

    @SerializedName("course_edition")
    @Expose
    private int course_edition;

    @SerializedName("activity_code")
    @Expose
    private int activity_code;

    @SerializedName("section")
    @Expose
    private int section;

    @SerializedName("campus_no")
    @Expose
    private int campus_no;

    private String lang;

    /**
     * Lets Gson create the object and fill its fields reflectively. Until then, ints are 0 and
     * strings null.
     */
    public SharedAttendanceStudentItem() {
    }

    /**
     * The course integers are adjacent int parameters in the order course_no, course_edition,
     * activity_code, section, campus_no. A transposed argument still compiles and stores the wrong
     * value, and lang comes last.
     */
    public SharedAttendanceStudentItem(int student_id, String student_name, int course_no, int course_edition, int activity_code, int section, int campus_no, String lang) {
        this.student_id = student_id;
        this.student_name = student_name;
        this.course_no = course_no;
        this.course_edition = course_edition;
        this.activity_code = activity_code;
        this.section = section;
        this.campus_no = campus_no;
        this.lang = lang;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public int getCourse_no() {
        return course_no;
    }

    public void setCourse_no(int course_no) {
        this.course_no = course_no;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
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

    public int getCourse_edition() {
        return course_edition;
    }

    public void setCourse_edition(int course_edition) {
        this.course_edition = course_edition;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
