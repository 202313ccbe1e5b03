/*
 * Describes one academic status change read from JSON by Gson. It carries the old and new status
 * text, an operation label, the start and end semester as text, a semester number and an
 * activation flag. Every field has a plain getter and setter and there is no validation or derived
 * value. Gson fills the fields by their @SerializedName keys, and the setters let code build or
 * adjust an item by hand.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcademicChangesItem {

    /**
     * Paired with status below: old_status is the value before the change and status the value
     * after it, both as raw text from the JSON.
     */
    @SerializedName("old_status")
    @Expose
    private String old_status;
    @SerializedName("sem_desc")
    @Expose
    private String sem_desc;
    /**
     * A primitive int, so a missing or null "is_activated" key leaves it 0, the same as an
     * explicit 0. Callers cannot tell those two cases apart.
     */
    @SerializedName("is_activated")
    @Expose
    private int is_activated;
    @SerializedName("end_semester")
    @Expose
    private String end_semester;
    @SerializedName("start_semester")
    @Expose
    private String start_semester;
    @SerializedName("operation")
    @Expose
    private String operation;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Numeric semester, kept apart from the text start_semester and end_semester fields. A missing
     * key reads as 0 here but as null in those fields.
     */
    @SerializedName("semester")
    @Expose
    private int semester;

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public int getIs_activated() {
        return is_activated;
    }

    public void setIs_activated(int is_activated) {
        this.is_activated = is_activated;
    }

    public String getEnd_semester() {
        return end_semester;
    }

    public void setEnd_semester(String end_semester) {
        this.end_semester = end_semester;
    }

    public String getStart_semester() {
        return start_semester;
    }

    public void setStart_semester(String start_semester) {
        this.start_semester = start_semester;
    }

    public String getOld_status() {
        return old_status;
    }

    public void setOld_status(String old_status) {
        this.old_status = old_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSem_desc() {
        return sem_desc;
    }

    public void setSem_desc(String sem_desc) {
        this.sem_desc = sem_desc;
    }

    public int getSemester() {
        return semester;
    }

    public void setSemester(int semester) {
        this.semester = semester;
    }



}
