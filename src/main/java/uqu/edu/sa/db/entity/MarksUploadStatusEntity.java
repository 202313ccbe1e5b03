/*
 * Holds the upload status of one course offering, identified by course number, edition, activity,
 * section and campus, with an integer status and sync value plus the user id and language. As in
 * the other entity classes, the full constructor takes the user id and language from PrefManager
 * through the App context, and the empty one leaves them unset. The remaining members only read
 * and write fields. MarksUploadStatusListViewModel passes these objects to its repository and
 * requests lists of them by the five identifying numbers together with a user id and language.
 */
package uqu.edu.sa.db.entity;

import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

public class MarksUploadStatusEntity {

    public MarksUploadStatusEntity() {
    }

    /**
     * status and sync are stored exactly as given, with no range check. id is not a parameter, so
     * it stays 0 until setId is called.
     */
    public MarksUploadStatusEntity(int course_no, int course_edition, int activity_code, int section, int campus_no,int status,int sync) {
        this.user_id = PrefManager.getUserId(App.getContext());
        this.course_no = course_no;
        this.course_edition = course_edition;
        this.activity_code = activity_code;
        this.section = section;
        this.campus_no = campus_no;
        this.status = status;
        this.sync = sync;
        this.lang = PrefManager.readLanguage(App.getContext());
    }

    private int id;
    private int user_id;
    private int course_no;
    private int course_edition;
    private int activity_code;
    private int section;
    private int campus_no;
    private int status;
    private int sync;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
