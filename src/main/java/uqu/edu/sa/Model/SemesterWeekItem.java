/*
 * Serializable Gson-mapped week entry: week_no, week_start and week_end as raw strings, and
 * is_active as an int flag. Instances come either from JSON through the no-arg constructor or from
 * the four-argument constructor, and are read and changed through getters and setters.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SemesterWeekItem implements Serializable {

    @SerializedName("week_no")
    @Expose
    private int week_no;

    @SerializedName("week_start")
    @Expose
    private String week_start;

    @SerializedName("week_end")
    @Expose
    private String week_end;

    /**
     * is_active is an int, not a boolean, so callers compare it with a number. A missing JSON key
     * leaves it 0.
     */
    @SerializedName("is_active")
    @Expose
    private int is_active;

    public SemesterWeekItem() {
    }

    /**
     * The arguments go number, start, end, active flag. Start and end are both String, so swapping
     * them still compiles and silently reverses the week bounds.
     */
    public SemesterWeekItem(int week_no, String week_start, String week_end, int is_active) {
        this.week_no = week_no;
        this.week_start = week_start;
        this.week_end = week_end;
        this.is_active = is_active;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public String getWeek_end() {
        return week_end;
    }

    public void setWeek_end(String week_end) {
        this.week_end = week_end;
    }

    public String getWeek_start() {
        return week_start;
    }

    public void setWeek_start(String week_start) {
        this.week_start = week_start;
    }

    public int getWeek_no() {
        return week_no;
    }

    public void setWeek_no(int week_no) {
        this.week_no = week_no;
    }
}
