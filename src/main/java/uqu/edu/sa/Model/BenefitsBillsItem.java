/*
 * Describes one benefit transaction for an employee, read from JSON by Gson. It covers the
 * transaction type, code, description and value, the decision number and date, the start, end and
 * payment dates, a sequence number, and status as both text and an integer flag. Every field has a
 * plain getter and setter, and nothing is parsed or derived. All dates stay as the text received,
 * so any formatting or comparison happens outside this class.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenefitsBillsItem {

    @SerializedName("trans_desc")
    @Expose
    private String trans_desc;
    @SerializedName("decision_date")
    @Expose
    private String decision_date;
    /**
     * A missing "seq" key leaves 0.
     */
    @SerializedName("seq")
    @Expose
    private int seq;
    /**
     * Kept as String, so a decision number with letters, separators or leading zeros is kept as
     * received.
     */
    @SerializedName("decision_no")
    @Expose
    private String decision_no;
    @SerializedName("trans_code")
    @Expose
    private int trans_code;
    /**
     * Paired with status_flag below. The text and the integer both come from the JSON, and the
     * class does not keep them consistent.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("status_flag")
    @Expose
    private int status_flag;
    /**
     * Both trans_type and trans_code are plain ints with no mapping here. A missing key leaves 0
     * in either.
     */
    @SerializedName("trans_type")
    @Expose
    private int trans_type;
    @SerializedName("end_date")
    @Expose
    private String end_date;
    @SerializedName("employee_id")
    @Expose
    private int employee_id;
    @SerializedName("payment_date")
    @Expose
    private String payment_date;
    @SerializedName("start_date")
    @Expose
    private String start_date;
    /**
     * A double, so the value may carry a fraction, for example 1250.5. A missing key leaves 0.0.
     */
    @SerializedName("trans_value")
    @Expose
    private double trans_value;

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

    public double getTrans_value() {
        return trans_value;
    }

    public void setTrans_value(double trans_value) {
        this.trans_value = trans_value;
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

    public String getTrans_desc() {
        return trans_desc;
    }

    public void setTrans_desc(String trans_desc) {
        this.trans_desc = trans_desc;
    }

    public int getTrans_type() {
        return trans_type;
    }

    public void setTrans_type(int trans_type) {
        this.trans_type = trans_type;
    }

    public int getTrans_code() {
        return trans_code;
    }

    public void setTrans_code(int trans_code) {
        this.trans_code = trans_code;
    }

    public String getDecision_date() {
        return decision_date;
    }

    public void setDecision_date(String decision_date) {
        this.decision_date = decision_date;
    }

    public String getDecision_no() {
        return decision_no;
    }

    public void setDecision_no(String decision_no) {
        this.decision_no = decision_no;
    }

    public int getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

}
