/*
 * Describes one room slot of a course section. Gson fills the annotated fields from JSON keys such
 * as room_no, day_code and section. The parameterised constructor instead builds an item from
 * values, setting the day, the section, the building and several unannotated fields. The getters
 * and setters cover only annotated fields, so the unannotated ones set by that constructor have no
 * accessor here.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstructorsSemesterCourseRoomsItem {

    @Expose
    @SerializedName("activity_desc")
    private String activity_desc;
    /**
     * day_code and day_desc are independent fields, and nothing here derives one from the other.
     */
    @Expose
    @SerializedName("day_desc")
    private String day_desc;
    @Expose
    @SerializedName("day_code")
    private int day_code;
    @Expose
    @SerializedName("time_code")
    private int time_code;
    @Expose
    @SerializedName("campus_desc")
    private String campus_desc;
    @Expose
    @SerializedName("building_desc")
    private String building_desc;
    @Expose
    @SerializedName("building_code")
    private int building_code;
    @Expose
    @SerializedName("room_desc")
    private String room_desc;
    @Expose
    @SerializedName("room_no")
    private int room_no;
    @Expose
    @SerializedName("course_name")
    private String course_name;
    @Expose
    @SerializedName("course_code")
    private String course_code;
    /**
     * row_num has a getter and setter but no constructor parameter, so items built by the
     * parameterised constructor keep it at 0.
     */
    @Expose
    @SerializedName("row_num")
    private int row_num;
    @Expose
    @SerializedName("section")
    private int section;
    private int userID;
    private int courseNo;
    private int sectionNo;
    private int activityCode;
    private int campusNo;
    private String Lang;
    private int semesterID;

    /**
     * Copies its arguments one to one, except that sectionNo goes into section, which is the field
     * that getSection returns and the section key maps to. The remaining annotated fields, such as
     * room, time, course name, course code and row_num, stay null or 0 until a setter fills them.
     */
    public InstructorsSemesterCourseRoomsItem(int userID, int day_code, String day_desc, int courseNo,
                                              int activityCode, int sectionNo, int campusNo, String building_desc, String Lang) {
        this.userID = userID;
        this.day_code = day_code;
        this.day_desc = day_desc;
        this.courseNo = courseNo;
        this.activityCode = activityCode;
        this.section = sectionNo;
        this.campusNo = campusNo;
        this.building_desc = building_desc;
        this.Lang = Lang;
    }

    /**
     * Gson calls this no-argument constructor when it creates instances, because the other
     * constructor removes Java's implicit one. Fields then start at null or 0 until Gson or the
     * setters fill them.
     */
    public InstructorsSemesterCourseRoomsItem() {
    }

    public int getRow_num() {
        return row_num;
    }

    public void setRow_num(int row_num) {
        this.row_num = row_num;
    }

    public String getRoom_desc() {
        return room_desc;
    }

    public void setRoom_desc(String room_desc) {
        this.room_desc = room_desc;
    }

    public int getRoom_no() {
        return room_no;
    }

    public void setRoom_no(int room_no) {
        this.room_no = room_no;
    }

    public String getBuilding_desc() {
        return building_desc;
    }

    public void setBuilding_desc(String building_desc) {
        this.building_desc = building_desc;
    }

    public int getBuilding_code() {
        return building_code;
    }

    public void setBuilding_code(int building_code) {
        this.building_code = building_code;
    }

    public String getCampus_desc() {
        return campus_desc;
    }

    public void setCampus_desc(String campus_desc) {
        this.campus_desc = campus_desc;
    }

    public int getTime_code() {
        return time_code;
    }

    public void setTime_code(int time_code) {
        this.time_code = time_code;
    }

    public String getDay_desc() {
        return day_desc;
    }

    public void setDay_desc(String day_desc) {
        this.day_desc = day_desc;
    }

    public int getDay_code() {
        return day_code;
    }

    public void setDay_code(int day_code) {
        this.day_code = day_code;
    }

    public String getActivity_desc() {
        return activity_desc;
    }

    public void setActivity_desc(String activity_desc) {
        this.activity_desc = activity_desc;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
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
