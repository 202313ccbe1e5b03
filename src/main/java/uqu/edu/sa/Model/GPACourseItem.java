/*
 * A plain mutable holder for four string values of a course, read and replaced through getters and
 * setters with no validation.
 */
package uqu.edu.sa.Model;

public class GPACourseItem {

    /**
     * These fields carry no Gson annotations, so if Gson maps this class the JSON keys must match
     * these capitalised field names exactly. CrdHrs is a string, so any arithmetic on it needs
     * parsing first.
     */
    private String CourseNo;
    private String CourseCode;
    private String CourseName;
    private String CrdHrs;
    public String getCourseNo() {
        return CourseNo;
    }

    public void setCourseNo(String courseNo) {
        CourseNo = courseNo;
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getCrdHrs() {
        return CrdHrs;
    }

    public void setCrdHrs(String crdHrs) {
        CrdHrs = crdHrs;
    }

}
