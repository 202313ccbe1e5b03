/*
 * Records when attendance was entered for one lecture slot. The slot is identified by week, day,
 * time code and the five course-section numbers, and a local saved marker sits next to them. There
 * are two separate ways to build it: a constructor for the slot key plus saved, and another for
 * just entry_date. Each one leaves the other's fields at 0 or null. Only getters exist, so the
 * values never change after construction.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceEntyDateOfflineItem {

    @SerializedName("week_no")
    @Expose
    private int week_no;
    @SerializedName("time_code")
    @Expose
    private int time_code;
    @SerializedName("day_code")
    @Expose
    private int day_code;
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
    @SerializedName("entry_date")
    @Expose
    private String entry_date;
    private int saved;

    /**
     * Sets every field except entry_date, which stays null. The order week, time, day is easy to
     * mix up because day_code is stored after time_code.
     */
    public AttendanceEntyDateOfflineItem(int week_no, int time_code, int day_code, int course_no, int course_edition, int activity_code, int section, int campus_no,int saved){
        this.week_no=week_no;
        this.time_code=time_code;
        this.day_code=day_code;
        this.course_no=course_no;
        this.course_edition=course_edition;
        this.activity_code=activity_code;
        this.section=section;
        this.campus_no=campus_no;
        this.saved=saved;
    }

    /**
     * Fills only entry_date. All key numbers and saved stay 0, so an item built this way cannot
     * identify a slot.
     */
    public AttendanceEntyDateOfflineItem(String entry_date){
        this.entry_date=entry_date;
    }

    public int getWeek_no() {
        return week_no;
    }

    public int getTime_code() {
        return time_code;
    }

    public int getDay_code() {
        return day_code;
    }

    public int getCourse_edition() {
        return course_edition;
    }

    public int getCampus_no() {
        return campus_no;
    }

    public int getActivity_code() {
        return activity_code;
    }

    public int getCourse_no() {
        return course_no;
    }

    public int getSection() {
        return section;
    }

    public int getSaved() {
        return saved;
    }

    public String getEntry_date() {
        return entry_date;
    }
}
