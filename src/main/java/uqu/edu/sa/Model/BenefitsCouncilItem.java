/*
 * A Gson-mapped record of council session payments for an employee. It holds a council id and
 * name, the session type, count and value, a batch and attachment number, a year code, a payment
 * date and a status. Every field has only a plain getter and setter. No total or derived figure is
 * stored or computed here.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenefitsCouncilItem {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * An int count, while session_value is a double. A missing key leaves the count at 0 and the
     * value at 0.0.
     */
    @SerializedName("session_count")
    @Expose
    private int session_count;
    /**
     * Kept as the raw text from the JSON, with no date parsing.
     */
    @SerializedName("payment_date")
    @Expose
    private String payment_date;
    @SerializedName("session_value")
    @Expose
    private double session_value;
    /**
     * batch_no, attachment_no, year_code and council_id are plain ints. A missing key leaves each
     * at 0.
     */
    @SerializedName("batch_no")
    @Expose
    private int batch_no;
    @SerializedName("employee_id")
    @Expose
    private int employee_id;
    @SerializedName("session_type")
    @Expose
    private String session_type;
    @SerializedName("attachment_no")
    @Expose
    private int attachment_no;
    @SerializedName("year_code")
    @Expose
    private int year_code;
    /**
     * Free text as sent. There is no numeric flag beside it, unlike BenefitsBillsItem.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("council_id")
    @Expose
    private int council_id;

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

    public int getYear_code() {
        return year_code;
    }

    public void setYear_code(int year_code) {
        this.year_code = year_code;
    }

    public int getAttachment_no() {
        return attachment_no;
    }

    public void setAttachment_no(int attachment_no) {
        this.attachment_no = attachment_no;
    }

    public double getSession_value() {
        return session_value;
    }

    public void setSession_value(double session_value) {
        this.session_value = session_value;
    }

    public int getSession_count() {
        return session_count;
    }

    public void setSession_count(int session_count) {
        this.session_count = session_count;
    }

    public int getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public String getSession_type() {
        return session_type;
    }

    public void setSession_type(String session_type) {
        this.session_type = session_type;
    }

    public int getBatch_no() {
        return batch_no;
    }

    public void setBatch_no(int batch_no) {
        this.batch_no = batch_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCouncil_id() {
        return council_id;
    }

    public void setCouncil_id(int council_id) {
        this.council_id = council_id;
    }

}
