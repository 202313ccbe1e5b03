/*
 * Holds one mandate record that Gson parses from JSON, with each field bound to a snake_case key
 * through @SerializedName. The getters and setters only read or overwrite the stored value, with
 * no checks and no conversion. Dates and the inbox number stay as the strings received, the two
 * amounts are doubles, and the flag, the mandate number and the employee id are ints.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenefitsMandatesItem {

    @Expose
    @SerializedName("status_flag")
    private int status_flag;
    /**
     * status and status_flag are separate keys. Nothing here keeps the text and the number
     * consistent, so a setter that changes one leaves the other as it was.
     */
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * The date is stored exactly as the JSON string, with no date parsing or format check, and a
     * missing key leaves null.
     */
    @Expose
    @SerializedName("payment_date")
    private String payment_date;
    @Expose
    @SerializedName("inbox_date")
    private String inbox_date;
    @Expose
    @SerializedName("inbox_no")
    private String inbox_no;
    /**
     * Amounts are binary floating point, so a JSON value such as 1250.75 is kept, but sums built
     * from these fields carry binary rounding.
     */
    @Expose
    @SerializedName("total_sum")
    private double total_sum;
    @Expose
    @SerializedName("mandate_value")
    private double mandate_value;
    @Expose
    @SerializedName("mandate_type")
    private String mandate_type;
    @Expose
    @SerializedName("mandate_job")
    private String mandate_job;
    /**
     * For int fields like this one, Gson rejects a JSON value such as 12.5 with a
     * JsonSyntaxException and fails the whole parse, while a missing key leaves 0.
     */
    @Expose
    @SerializedName("mandate_no")
    private int mandate_no;
    @Expose
    @SerializedName("end_date")
    private String end_date;
    @Expose
    @SerializedName("start_date")
    private String start_date;
    @Expose
    @SerializedName("employee_id")
    private int employee_id;


    public int getStatus_flag() {
        return status_flag;
    }

    public void setStatus_flag(int status_flag) {
        this.status_flag = status_flag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayment_date() {
        return payment_date;
    }

    public void setPayment_date(String payment_date) {
        this.payment_date = payment_date;
    }

    public String getMandate_type() {
        return mandate_type;
    }

    public void setMandate_type(String mandate_type) {
        this.mandate_type = mandate_type;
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

    public String getInbox_date() {
        return inbox_date;
    }

    public void setInbox_date(String inbox_date) {
        this.inbox_date = inbox_date;
    }

    public String getInbox_no() {
        return inbox_no;
    }

    public void setInbox_no(String inbox_no) {
        this.inbox_no = inbox_no;
    }

    public double getTotal_sum() {
        return total_sum;
    }

    public void setTotal_sum(double total_sum) {
        this.total_sum = total_sum;
    }

    public double getMandate_value() {
        return mandate_value;
    }

    public void setMandate_value(double mandate_value) {
        this.mandate_value = mandate_value;
    }

    public int getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public String getMandate_job() {
        return mandate_job;
    }

    public void setMandate_job(String mandate_job) {
        this.mandate_job = mandate_job;
    }

    public int getMandate_no() {
        return mandate_no;
    }

    public void setMandate_no(int mandate_no) {
        this.mandate_no = mandate_no;
    }
}
