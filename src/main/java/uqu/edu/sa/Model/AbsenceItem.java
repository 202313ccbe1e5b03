/*
 * Holds one day of absence data that Gson parses from the matching keys. Unlike the reply models
 * it has setters, so code can build or change an item after parsing. The shortage time is split
 * over three int fields rather than held as one duration.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One absence or shortage day of an employee, as the absence list shows it.
 */
public class AbsenceItem {

    @SerializedName("work_date")
    @Expose
    private String work_date;

    /**
     * Int flags, not booleans: a JSON number such as 1 or 0 maps straight in, and a missing key
     * reads 0.
     */
    @SerializedName("is_absent")
    @Expose
    private int is_absent;

    @SerializedName("is_processed")
    @Expose
    private int is_processed;

    /**
     * Hours, minutes and seconds are separate parts, and nothing here normalises them. The total
     * in seconds is hours*3600 + minutes*60 + seconds, so 1, 30 and 15 give 5415.
     */
    @SerializedName("hours")
    @Expose
    private int hours;

    @SerializedName("minutes")
    @Expose
    private int minutes;

    @SerializedName("seconds")
    @Expose
    private int seconds;

    public String getWork_date() {
        return work_date;
    }

    public void setWork_date(String work_date) {
        this.work_date = work_date;
    }

    public int getIs_absent() {
        return is_absent;
    }

    public void setIs_absent(int is_absent) {
        this.is_absent = is_absent;
    }

    public int getIs_processed() {
        return is_processed;
    }

    public void setIs_processed(int is_processed) {
        this.is_processed = is_processed;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
