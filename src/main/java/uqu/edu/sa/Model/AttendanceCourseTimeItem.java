/*
 * Pairs an integer time code with its lecture time text. It can be built empty for Gson or
 * setters, or given both values in the constructor.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceCourseTimeItem {
    @SerializedName("time_code")
    @Expose
    private int time_code;
    @SerializedName("lecture_time")
    @Expose
    private String lecture_time;

    /**
     * Leaves time_code at 0 and lecture_time null until a setter or Gson assigns them.
     */
    public AttendanceCourseTimeItem(){

    }

    public AttendanceCourseTimeItem(int time_code, String lecture_time) {
        this.time_code = time_code;
        this.lecture_time = lecture_time;
    }

    public String getLecture_time() {
        return lecture_time;
    }

    public void setLecture_time(String lecture_time) {
        this.lecture_time = lecture_time;
    }

    public int getTime_code() {
        return time_code;
    }

    public void setTime_code(int time_code) {
        this.time_code = time_code;
    }

}
