/*
 * Carries one proposed grade change: the student, semester, campus, course, edition, activity and
 * section that identify the row, its old and new status and mark, and a reason. A list of these is
 * what MarksChangeItem.postNewRequestStudents sends. Every field is a boxed Integer or a String,
 * so any value never set stays null rather than 0. toString prints each field by name.
 */
package uqu.edu.sa.features.marksChange.mvvm.models;

import java.io.Serializable;

public class StudentItemNewData implements Serializable {


    /**
     * Boxed so a value that was never set stays null; reading it into an int unboxes it and throws
     * NullPointerException in that case.
     */
    private Integer student_id;
    private Integer semester;
    private Integer campus_no;
    private Integer course_no;
    private Integer course_edition;
    private Integer activity_code;
    private Integer section;
    private Integer old_status;
    private Integer old_mark;
    private Integer new_status;
    private Integer new_mark;
    private String request_reason;

    public Integer getStudent_id() {
        return student_id;
    }

    public void setStudent_id(Integer student_id) {
        this.student_id = student_id;
    }

    public Integer getSemester() {
        return semester;
    }

    public void setSemester(Integer semester) {
        this.semester = semester;
    }

    public Integer getCampus_no() {
        return campus_no;
    }

    public void setCampus_no(Integer campus_no) {
        this.campus_no = campus_no;
    }

    public Integer getCourse_no() {
        return course_no;
    }

    public void setCourse_no(Integer course_no) {
        this.course_no = course_no;
    }

    public Integer getCourse_edition() {
        return course_edition;
    }

    public void setCourse_edition(Integer course_edition) {
        this.course_edition = course_edition;
    }

    public Integer getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(Integer activity_code) {
        this.activity_code = activity_code;
    }

    public Integer getSection() {
        return section;
    }

    public void setSection(Integer section) {
        this.section = section;
    }

    public Integer getOld_status() {
        return old_status;
    }

    public void setOld_status(Integer old_status) {
        this.old_status = old_status;
    }

    public Integer getOld_mark() {
        return old_mark;
    }

    public void setOld_mark(Integer old_mark) {
        this.old_mark = old_mark;
    }

    public Integer getNew_status() {
        return new_status;
    }

    public void setNew_status(Integer new_status) {
        this.new_status = new_status;
    }

    public Integer getNew_mark() {
        return new_mark;
    }

    public void setNew_mark(Integer new_mark) {
        this.new_mark = new_mark;
    }

    public String getRequest_reason() {
        return request_reason;
    }

    public void setRequest_reason(String request_reason) {
        this.request_reason = request_reason;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null. For example, with only
        // student_id set to 7, the result begins StudentItemNewData{student_id=7, semester=null
        // and ends request_reason='null'}. The reason is wrapped in single quotes, unlike the
        // numeric fields.
        return "StudentItemNewData{" +
                "student_id=" + student_id +
                ", semester=" + semester +
                ", campus_no=" + campus_no +
                ", course_no=" + course_no +
                ", course_edition=" + course_edition +
                ", activity_code=" + activity_code +
                ", section=" + section +
                ", old_status=" + old_status +
                ", old_mark=" + old_mark +
                ", new_status=" + new_status +
                ", new_mark=" + new_mark +
                ", request_reason='" + request_reason + '\'' +
                '}';
    }
}
