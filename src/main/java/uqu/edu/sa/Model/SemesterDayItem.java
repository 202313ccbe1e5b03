/*
 * Serializable Gson-mapped pair of an int day_code and its text day_desc. The no-arg constructor
 * lets Gson or setter-based callers create it, and the two-argument constructor takes the code
 * before the text.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so the JVM derives one from the class shape, and
 * changing the fields stops older serialized instances from being read.
 */
public class SemesterDayItem implements Serializable {

    @SerializedName("day_desc")
    @Expose
    private String day_desc;

    @SerializedName("day_code")
    @Expose
    private int day_code;

    public SemesterDayItem() {
    }

    public SemesterDayItem(int day_code, String day_desc) {
        this.day_code = day_code;
        this.day_desc = day_desc;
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
}
