/*
 * Holds one student's mark entry for a course offering: student id and name, the entered mark and
 * its status, a course description, a last-update text, and the offering keys course number,
 * edition, activity, section and campus. The full constructor adds the user id and language from
 * PrefManager via the App context. The empty constructor and the setters cover the rest.
 * MarksUploadStudentsListViewModel requests these rows by the offering keys together with a user
 * id and language.
 */
package uqu.edu.sa.db.entity;

import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class MarksUploadStudentsEntity {


    /**
     * Leaves user_id at 0, lang null and every other field at its default.
     */
    public MarksUploadStudentsEntity() {
    }

    /**
     * degree_code is not a parameter, so it stays 0 after this constructor until setDegree_code is
     * called. id likewise stays 0 until setId is called.
     */
    public MarksUploadStudentsEntity(int student_id, String student_name, String entered_mark, int entered_status,
                                     String crs_desc, String last_update, int course_no, int course_edition, int activity_code, int section, int campus_no) {
        this.user_id = PrefManager.getUserId(App.getContext());
        this.student_id = student_id;
        this.student_name = student_name;
        this.entered_mark = entered_mark;
        this.entered_status = entered_status;
        this.crs_desc = crs_desc;
        this.last_update = last_update;
        this.course_no = course_no;
        this.course_edition = course_edition;
        this.activity_code = activity_code;
        this.section = section;
        this.campus_no = campus_no;
        this.lang = PrefManager.readLanguage(App.getContext());
    }

    private int id;
    private int user_id;
    private int student_id;
    private String student_name;
    /**
     * Kept as a String, so the mark is stored exactly as entered; nothing in this class parses or
     * checks it as a number.
     */
    private String entered_mark;
    private int entered_status;
    private String crs_desc;
    /**
     * Free text; this class does not parse or validate it as a date.
     */
    private String last_update;
    private int course_no;
    private int course_edition;
    private int activity_code;
    private int degree_code;
    private int section;
    private int campus_no;
    private String lang;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public String getEntered_mark() {
        return entered_mark;
    }

    public void setEntered_mark(String entered_mark) {
        this.entered_mark = entered_mark;
    }

    public int getEntered_status() {
        return entered_status;
    }

    public void setEntered_status(int entered_status) {
        this.entered_status = entered_status;
    }

    public String getCrs_desc() {
        return crs_desc;
    }

    public void setCrs_desc(String crs_desc) {
        this.crs_desc = crs_desc;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public int getCourse_no() {
        return course_no;
    }

    public void setCourse_no(int course_no) {
        this.course_no = course_no;
    }

    public int getCourse_edition() {
        return course_edition;
    }

    public void setCourse_edition(int course_edition) {
        this.course_edition = course_edition;
    }

    public int getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(int activity_code) {
        this.activity_code = activity_code;
    }

    public int getDegree_code() {
        return degree_code;
    }

    public void setDegree_code(int degree_code) {
        this.degree_code = degree_code;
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

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
