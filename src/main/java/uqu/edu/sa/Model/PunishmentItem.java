/*
 * Gson-mapped record with four string fields and one int, each bound by @SerializedName to a JSON
 * key of the same name. It has no explicit constructor, so Gson or callers fill it through the
 * implicit one and the setters.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PunishmentItem {

    @SerializedName("penalty")
    @Expose
    private String penalty;

    @SerializedName("note")
    @Expose
    private String note;

    /**
     * issue_date holds the raw string from JSON, and no date parsing happens here.
     */
    @SerializedName("issue_date")
    @Expose
    private String issue_date;

    /**
     * semester is an int while sem_desc holds text. A key missing from the input leaves semester
     * at 0 and the strings null.
     */
    @SerializedName("semester")
    @Expose
    private int semester;

    @SerializedName("sem_desc")
    @Expose
    private String sem_desc;

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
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
