/*
 * One row of a student's attendance history, mapped by Gson. It holds a row number, a numeric
 * status with its text description, the lecture date and time, and a day code with its day name
 * and week number. It has only the implicit no-argument constructor, so every value comes from
 * Gson or a setter. Codes and their text labels are stored side by side and never derived from
 * each other here.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceStudentsDetailsItem {


    @SerializedName("row_num")
    @Expose
    private int row_num;
    /**
     * Numeric status, sent alongside status_desc. The class does not check that the two agree; it
     * keeps whatever the JSON holds.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("last_update")
    @Expose
    private String last_update;
    @SerializedName("day_name")
    @Expose
    private String day_name;
    @SerializedName("lecture_time")
    @Expose
    private String lecture_time;
    /**
     * A missing key leaves 0, which is indistinguishable from a real week 0.
     */
    @SerializedName("week_no")
    @Expose
    private int week_no;
    /**
     * Stored next to day_name without any mapping between the two, so changing one with its setter
     * does not update the other.
     */
    @SerializedName("day_code")
    @Expose
    private int day_code;
    /**
     * Raw text exactly as sent. The class does no date parsing or formatting.
     */
    @SerializedName("lecture_date")
    @Expose
    private String lecture_date;
    @SerializedName("status_desc")
    @Expose
    private String status_desc;

    public int getRow_num() {
        return row_num;
    }

    public void setRow_num(int row_num) {
        this.row_num = row_num;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLecture_date() {
        return lecture_date;
    }

    public void setLecture_date(String lecture_date) {
        this.lecture_date = lecture_date;
    }

    public String getLecture_time() {
        return lecture_time;
    }

    public void setLecture_time(String lecture_time) {
        this.lecture_time = lecture_time;
    }

    public String getDay_name() {
        return day_name;
    }

    public void setDay_name(String day_name) {
        this.day_name = day_name;
    }

    public int getDay_code() {
        return day_code;
    }

    public void setDay_code(int day_code) {
        this.day_code = day_code;
    }

    public int getWeek_no() {
        return week_no;
    }

    public void setWeek_no(int week_no) {
        this.week_no = week_no;
    }

}
