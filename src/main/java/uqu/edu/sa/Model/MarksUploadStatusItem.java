/*
 * Plain mutable holder that pairs two integer flags, status and sync, with five course-related
 * integers (course_no, course_edition, activity_code, section, campus_no). It has no logic: values
 * set through either constructor or the setters come back unchanged from the getters.
 */
package uqu.edu.sa.Model;

public class MarksUploadStatusItem {

    private int status;
    private int sync;
    private int course_no;
    private int course_edition;
    private int activity_code;
    private int section;
    private int campus_no;

    /**
     * Sets only status and sync. The five course fields stay at the int default 0 until their
     * setters are called.
     */
    public MarksUploadStatusItem(int status, int sync) {
        this.status = status;
        this.sync = sync;
    }

    /**
     * The argument order differs from the field order: the five course integers come first and
     * status and sync come last. Every parameter is an int, so swapping two positions still
     * compiles and stores the values in the wrong fields.
     */
    public MarksUploadStatusItem(int course_no, int course_edition, int activity_code, int section, int campus_no, int status, int sync) {
        this.course_no = course_no;
        this.course_edition = course_edition;
        this.activity_code = activity_code;
        this.section = section;
        this.campus_no = campus_no;
        this.status = status;
        this.sync = sync;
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
}
