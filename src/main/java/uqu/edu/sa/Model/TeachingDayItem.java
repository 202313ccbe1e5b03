/*
 * Holds a single teaching-day string mapped from the JSON key "teaching_day"; either constructor
 * can create it, or Gson can fill it.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeachingDayItem {
    public String getTeaching_day() {
        return teaching_day;
    }

    public void setTeaching_day(String teaching_day) {
        this.teaching_day = teaching_day;
    }

    @Expose
    @SerializedName("teaching_day")
    private String teaching_day;

    /**
     * With this constructor, teaching_day stays null until the setter or Gson fills it.
     */
    public TeachingDayItem() {

    }

    public TeachingDayItem(String teaching_day) {
        this.teaching_day = teaching_day;
    }
}
