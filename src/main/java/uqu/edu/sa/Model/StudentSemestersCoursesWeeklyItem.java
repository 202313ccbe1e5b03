/*
 * Holds one weekly timetable entry for a course activity and is filled by Gson from JSON, with
 * each @SerializedName giving the exact JSON key for its field. Because every field is marked
 * @Expose, a Gson instance that excludes fields without @Expose still reads and writes all of
 * them. The three-argument constructor fills only user_id, min_time and max_time, and the long
 * constructor fills only the course and schedule fields. Any field that a constructor, a setter or
 * the JSON does not set keeps its default: 0 for numbers and null for strings.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentSemestersCoursesWeeklyItem {

    /**
     * user_id, min_time and max_time are set only by the three-argument constructor, by their
     * setters or by JSON, and the long constructor leaves them at 0.
     */
    @Expose
    @SerializedName("user_id")
    private int user_id;
    @Expose
    @SerializedName("min_time")
    private int min_time;
    @Expose
    @SerializedName("max_time")
    private int max_time;
    /**
     * No constructor takes degree_code or gender, so they come only from JSON or their setters and
     * otherwise stay 0.
     */
    @Expose
    @SerializedName("degree_code")
    private int degree_code;

    @Expose
    @SerializedName("gender")
    private int gender;

    @Expose
    @SerializedName("room")
    private String room;

    /**
     * end_time, start_time and the separate time string are each stored as received, and nothing
     * in this class derives one from another or checks that they agree.
     */
    @Expose
    @SerializedName("end_time")
    private String end_time;

    @Expose
    @SerializedName("start_time")
    private String start_time;

    @Expose
    @SerializedName("course_code")
    private String course_code;
    @Expose
    @SerializedName("course_name")
    private String course_name;
    @Expose
    @SerializedName("activity")
    private String activity;
    @Expose
    @SerializedName("campus")
    private String campus;
    @Expose
    @SerializedName("section")
    private int section;
    @Expose
    @SerializedName("crd_hrs")
    private int crd_hrs;
    /**
     * load_hrs is a double while crd_hrs is an int, so a fractional load such as 1.5 is kept but a
     * fractional credit-hour value would not fit.
     */
    @Expose
    @SerializedName("load_hrs")
    private double load_hrs;
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("instructor")
    private String instructor;

    @Expose
    @SerializedName("course_no")
    private int course_no;
    @Expose
    @SerializedName("activity_code")
    private int activity_code;
    @Expose
    @SerializedName("campus_no")
    private int campus_no;
    @Expose
    @SerializedName("is_main")
    private int is_main;
    @Expose
    @SerializedName("course_edition")
    private int course_edition;
    @Expose
    @SerializedName("final_exam")
    private String final_exam;

    @Expose
    @SerializedName("day")
    private String day;

    @Expose
    @SerializedName("day_code")
    private int day_code;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Gson can build an instance through this no-argument constructor during deserialization, so a
     * key missing from the JSON leaves its field at the default rather than failing.
     */
    public StudentSemestersCoursesWeeklyItem() {
    }

    /**
     * Sets only the three numeric fields, and every course, room and time field stays null or 0
     * until set.
     */
    public StudentSemestersCoursesWeeklyItem(int user_id, int min_time, int max_time) {
        this.user_id = user_id;
        this.min_time = min_time;
        this.max_time = max_time;
    }

    /**
     * The Java field name and the JSON key share the spelling "bulidingDesc", so a server that
     * sends a differently spelled key leaves this field null.
     */
    @Expose
    @SerializedName("bulidingDesc")
    private String bulidingDesc;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getMax_time() {
        return max_time;
    }

    public void setMax_time(int max_time) {
        this.max_time = max_time;
    }

    public int getMin_time() {
        return min_time;
    }

    public void setMin_time(int min_time) {
        this.min_time = min_time;
    }

    // end_time and room are accepted and stored
    public StudentSemestersCoursesWeeklyItem(String course_code, String course_name, String activity, String campus, int section, int crd_hrs, double load_hrs, String time, String instructor, int course_no, int activity_code, int campus_no, int is_main, int course_edition, String end_time, String final_exam, String day, int day_code, String start_time, String room, String bulidingDesc) {
        this.course_code = course_code;
        this.course_name = course_name;
        this.activity = activity;
        this.campus = campus;
        this.section = section;
        this.crd_hrs = crd_hrs;
        this.load_hrs = load_hrs;
        this.time = time;
        this.instructor = instructor;
        this.course_no = course_no;
        this.activity_code = activity_code;
        this.campus_no = campus_no;
        this.is_main = is_main;
        this.course_edition = course_edition;
        this.end_time = end_time;
        this.final_exam = final_exam;
        this.day = day;
        this.day_code = day_code;
        this.start_time = start_time;
        this.room = room;
        this.bulidingDesc = bulidingDesc;
    }

    public String getBulidingDesc() {
        return bulidingDesc;
    }

    public void setBulidingDesc(String bulidingDesc) {
        this.bulidingDesc = bulidingDesc;
    }

    public int getCourse_edition() {
        return course_edition;
    }

    public void setCourse_edition(int course_edition) {
        this.course_edition = course_edition;
    }

    public int getDegree_code() {
        return degree_code;
    }

    public void setDegree_code(int degree_code) {
        this.degree_code = degree_code;
    }

    public int getIs_main() {
        return is_main;
    }

    public void setIs_main(int is_main) {
        this.is_main = is_main;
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

    public int getCourse_no() {
        return course_no;
    }

    public void setCourse_no(int course_no) {
        this.course_no = course_no;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getDay_code() {
        return day_code;
    }

    public void setDay_code(int day_code) {
        this.day_code = day_code;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCrd_hrs() {
        return crd_hrs;
    }

    public void setCrd_hrs(int crd_hrs) {
        this.crd_hrs = crd_hrs;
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

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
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

    public void setCourse_code(String courses_code) {
        this.course_code = courses_code;
    }

    public String getFinal_exam() {
        return final_exam;
    }

    public void setFinal_exam(String final_exam) {
        this.final_exam = final_exam;
    }

    public double getLoad_hrs() {
        return load_hrs;
    }

    public void setLoad_hrs(double load_hrs) {
        this.load_hrs = load_hrs;
    }

}
