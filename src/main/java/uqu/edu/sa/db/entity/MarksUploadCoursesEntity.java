/*
 * Holds one course offering for marks upload: its course number, code and name, edition, activity,
 * degree, section, campus and study level, together with a user id and a language. The full
 * constructor fills the user id and language itself from PrefManager with the App context, so
 * callers pass only the course fields. The empty constructor leaves the user id and language for
 * the setters. MarksUploadCoursesListViewModel passes these objects to its repository and gets
 * lists of them back. Every other member is a plain getter or setter.
 */
package uqu.edu.sa.db.entity;

import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class MarksUploadCoursesEntity {

    /**
     * Leaves every field at its Java default: 0 for the ints and null for the strings, including
     * user_id and lang. A caller using this constructor must set the owner and language through
     * the setters if they matter.
     */
    public MarksUploadCoursesEntity() {
    }

    /**
     * The user and language are read once, at construction time. An object built before the
     * preferences change keeps the old values until setUser_id or setLang is called.
     */
    public MarksUploadCoursesEntity(int course_no, String course_code, String course_name, int course_edition,
                                    int activity_code, String activity_desc, int degree_code, String degree_desc,
                                    int section, int campus_no, String campus_name,String study_level) {
        this.user_id = PrefManager.getUserId(App.getContext());
        this.course_no = course_no;
        this.course_code = course_code;
        this.course_name = course_name;
        this.course_edition = course_edition;
        this.activity_code = activity_code;
        this.activity_desc = activity_desc;
        this.degree_code = degree_code;
        this.degree_desc = degree_desc;
        this.section = section;
        this.campus_no = campus_no;
        this.campus_name = campus_name;
        this.study_level = study_level;
        this.lang = PrefManager.readLanguage(App.getContext());
    }

    /**
     * Stays 0 after either constructor, since neither assigns it; only setId changes it.
     */
    private int id;
    private int user_id;
    private int course_no;
    private String course_code;
    private String course_name;
    private int course_edition;
    private int activity_code;
    private String activity_desc;
    private int degree_code;
    private String degree_desc;
    private int section;
    private int campus_no;
    private String campus_name;
    private String study_level;

    /**
     * Set from PrefManager.readLanguage in the full constructor; setLang can override it
     * afterwards.
     */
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

    public int getCourse_no() {
        return course_no;
    }

    public void setCourse_no(int course_no) {
        this.course_no = course_no;
    }

    public String getCourse_code() {
        return course_code;
    }

    public void setCourse_code(String course_code) {
        this.course_code = course_code;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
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

    public String getActivity_desc() {
        return activity_desc;
    }

    public void setActivity_desc(String activity_desc) {
        this.activity_desc = activity_desc;
    }

    public int getDegree_code() {
        return degree_code;
    }

    public void setDegree_code(int degree_code) {
        this.degree_code = degree_code;
    }

    public String getDegree_desc() {
        return degree_desc;
    }

    public void setDegree_desc(String degree_desc) {
        this.degree_desc = degree_desc;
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

    public String getCampus_name() {
        return campus_name;
    }

    public void setCampus_name(String campus_name) {
        this.campus_name = campus_name;
    }

    public String getStudy_level() {
        return study_level;
    }

    public void setStudy_level(String study_level) {
        this.study_level = study_level;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
