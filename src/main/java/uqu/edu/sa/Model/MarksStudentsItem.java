/*
 * Holds one student's mark row for a course. Gson fills it from JSON keys such as entered_mark and
 * entered_status through the no-argument constructor, and the six-argument constructor builds it
 * from values. Every field has a getter and setter that read or replace it with no conversion.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarksStudentsItem {

    /**
     * row_num is set only from JSON or setRow_num; the six-argument constructor leaves it at 0.
     */
    @Expose
    @SerializedName("row_num")
    private int row_num;
    /**
     * last_update is kept as the raw string, with no date parsing.
     */
    @Expose
    @SerializedName("last_update")
    private String last_update;
    @Expose
    @SerializedName("crs_desc")
    private String crs_desc;
    @Expose
    @SerializedName("student_name")
    private String student_name;
    @Expose
    @SerializedName("entered_status")
    private int entered_status;
    /**
     * entered_mark is a string while entered_status is an int, so the mark is kept exactly as
     * received and needs parsing for any numeric use. A missing key leaves null.
     */
    @Expose
    @SerializedName("entered_mark")
    private String entered_mark;
    @Expose
    @SerializedName("student_id")
    private int student_id;

    /**
     * Gson calls this no-argument constructor when it creates instances, because the six-argument
     * one removes Java's implicit default.
     */
    public MarksStudentsItem() {

    }

    /**
     * Assigns each argument to its field of the same name in the order given. For example, (42,
     * "n", "A", 1, "d", "t") yields student_id 42 and entered_status 1, with row_num left at 0.
     */
    public MarksStudentsItem(int student_id, String student_name, String entered_mark, int entered_status, String crs_desc, String last_update) {
        this.student_id = student_id;
        this.student_name = student_name;
        this.entered_mark = entered_mark;
        this.entered_status = entered_status;
        this.crs_desc = crs_desc;
        this.last_update = last_update;
    }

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

    public String getCrs_desc() {
        return crs_desc;
    }

    public void setCrs_desc(String crs_desc) {
        this.crs_desc = crs_desc;
    }

    public int getEntered_status() {
        return entered_status;
    }

    public void setEntered_status(int entered_status) {
        this.entered_status = entered_status;
    }

    public String getEntered_mark() {
        return entered_mark;
    }

    public void setEntered_mark(String entered_mark) {
        this.entered_mark = entered_mark;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

}
