/*
 * Gson-mapped transaction record keyed by month and year, holding trans_amount, trans_type with
 * its text trans_type_desc, and all_ded_name. Each of these is bound to a JSON key of the same
 * name. basicSalary sits beside them without annotations and is only read and written through its
 * getter and setter in this class.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalaryDetailsItem {

    private double basicSalary;

    @SerializedName("month")
    @Expose
    private int month;

    @SerializedName("year")
    @Expose
    private int year;

    /**
     * trans_amount is a double, so fractional JSON amounts parse. Adding many of them in binary
     * floating point can drift by small fractions.
     */
    @SerializedName("trans_amount")
    @Expose
    private double trans_amount;

    @SerializedName("all_ded_name")
    @Expose
    private String all_ded_name;

    @SerializedName("trans_type_desc")
    @Expose
    private String trans_type_desc;

    /**
     * trans_type holds the numeric code and trans_type_desc the text from the same JSON object;
     * nothing here checks that the two agree.
     */
    @SerializedName("trans_type")
    @Expose
    private int trans_type;

    public double getBasicSalary() {
        return basicSalary;
    }

    public void setBasicSalary(double basicSalary) {
        this.basicSalary = basicSalary;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public double getTrans_amount() {
        return trans_amount;
    }

    public void setTrans_amount(double trans_amount) {
        this.trans_amount = trans_amount;
    }

    public String getAll_ded_name() {
        return all_ded_name;
    }

    public void setAll_ded_name(String all_ded_name) {
        this.all_ded_name = all_ded_name;
    }

    public String getTrans_type_desc() {
        return trans_type_desc;
    }

    public void setTrans_type_desc(String trans_type_desc) {
        this.trans_type_desc = trans_type_desc;
    }

    public int getTrans_type() {
        return trans_type;
    }

    public void setTrans_type(int trans_type) {
        this.trans_type = trans_type;
    }
}
