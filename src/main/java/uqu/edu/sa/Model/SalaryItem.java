/*
 * Holds one salary month that Gson parses from the matching keys, with the net and basic amounts
 * side by side. Setters let code build or edit items.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One salary month, as the salaries list shows it.
 */
public class SalaryItem {

    @SerializedName("month")
    @Expose
    private int month;

    @SerializedName("year")
    @Expose
    private int year;

    /**
     * Net and basic are independent doubles. Nothing here derives one from the other or checks how
     * they relate.
     */
    @SerializedName("net_salary")
    @Expose
    private double net_salary;

    @SerializedName("basic_salary")
    @Expose
    private double basic_salary;

    @SerializedName("bank")
    @Expose
    private String bank;

    /**
     * Kept as a string so the account number's leading zeros are not lost, as they would be in a
     * numeric field.
     */
    @SerializedName("account_no")
    @Expose
    private String account_no;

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

    public double getNet_salary() {
        return net_salary;
    }

    public void setNet_salary(double net_salary) {
        this.net_salary = net_salary;
    }

    public double getBasic_salary() {
        return basic_salary;
    }

    public void setBasic_salary(double basic_salary) {
        this.basic_salary = basic_salary;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getAccount_no() {
        return account_no;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }
}
