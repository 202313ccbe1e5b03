/*
 * Holds one overtime record that Gson parses from JSON, with each field bound to its snake_case
 * key by @SerializedName. Only status, overtime value, start and end dates and overtime type have
 * getters and setters. The other fields are filled by Gson's reflection when their keys are
 * present.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenefitsOverTimeItem {

    /**
     * Gson writes these fields directly by reflection, so they receive JSON values even without
     * accessors, and keys that are absent leave 0 or null.
     */
    @Expose
    @SerializedName("month_days")
    private int month_days;
    @Expose
    @SerializedName("upper_limit")
    private double upper_limit;
    @Expose
    @SerializedName("lower_limit")
    private double lower_limit;
    @Expose
    @SerializedName("overtime_value")
    private double overtime_value;
    @Expose
    @SerializedName("payment_date")
    private String payment_date;
    @Expose
    @SerializedName("end_date")
    private String end_date;
    @Expose
    @SerializedName("start_date")
    private String start_date;
    @Expose
    @SerializedName("decision_date")
    private String decision_date;
    @Expose
    @SerializedName("decision_no")
    private String decision_no;
    @Expose
    @SerializedName("overtime_type")
    private String overtime_type;
    @Expose
    @SerializedName("attachment_no")
    private int attachment_no;
    @Expose
    @SerializedName("status_flag")
    private int status_flag;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("employee_id")
    private int employee_id;
    /**
     * seq is an int, like attachment_no and status_flag, so a fractional or non-numeric JSON value
     * for it makes Gson fail the whole parse.
     */
    @Expose
    @SerializedName("seq")
    private int seq;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getOvertime_value() {
        return overtime_value;
    }

    public void setOvertime_value(double overtime_value) {
        this.overtime_value = overtime_value;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getOvertime_type() {
        return overtime_type;
    }

    public void setOvertime_type(String overtime_type) {
        this.overtime_type = overtime_type;
    }
}
