/*
 * Holds the data of one lecture as Gson reads it from JSON: its date string, a list of time codes,
 * a week number and a day code.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class lectureItem {
    @Expose
    @SerializedName("lecture_date")
    private String lecture_date;

    /**
     * Stays null if the JSON has no "time_codes" key, so callers should check for null before
     * iterating.
     */
    @Expose
    @SerializedName("time_codes")
    private List<Integer> time_codes;

    @Expose
    @SerializedName("week_no")
    private int week_no;

    @Expose
    @SerializedName("day_code")
    private int day_code;

    public String getLecture_date() {
        return lecture_date;
    }

    public void setLecture_date(String lecture_date) {
        this.lecture_date = lecture_date;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it also change this
     * item.
     */
    public List<Integer> getTime_codes() {
        return time_codes;
    }

    public void setTime_codes(List<Integer> time_codes) {
        this.time_codes = time_codes;
    }

    public int getWeek_no() {
        return week_no;
    }

    public void setWeek_no(int week_no) {
        this.week_no = week_no;
    }

    public int getDay_code() {
        return day_code;
    }

    public void setDay_code(int day_code) {
        this.day_code = day_code;
    }
}
