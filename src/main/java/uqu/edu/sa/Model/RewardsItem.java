/*
 * Holds one reward month that Gson parses from the matching keys, with setters for building or
 * changing items in code.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reward month of a student, as the rewards list shows it.
 */
public class RewardsItem {

    /**
     * Month and year are separate ints, and a missing key reads 0.
     */
    @SerializedName("month")
    @Expose
    private int month;

    @SerializedName("year")
    @Expose
    private int year;

    /**
     * A double, so fractional amounts keep their fractions. Printing it raw can show binary
     * rounding, since 0.1 + 0.2 prints 0.30000000000000004, so format money to two places.
     */
    @SerializedName("net_amount")
    @Expose
    private double net_amount;

    @SerializedName("bank")
    @Expose
    private String bank;

    /**
     * The account number is kept as a string so leading zeros survive.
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

    public double getNet_amount() {
        return net_amount;
    }

    public void setNet_amount(double net_amount) {
        this.net_amount = net_amount;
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
