/*
 * Holds one allowance entry of three ints that Gson fills from the keys amount, year and
 * allowance_type; the accessors pass the values through unchanged.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HEAllowancesItem {

    /**
     * amount is an int, so a JSON amount with a fraction such as 100.5 makes Gson fail the parse
     * rather than round it.
     */
    @Expose
    @SerializedName("amount")
    private int amount;
    @Expose
    @SerializedName("year")
    private int year;
    @Expose
    @SerializedName("allowance_type")
    private int allowance_type;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAllowance_type() {
        return allowance_type;
    }

    public void setAllowance_type(int allowance_type) {
        this.allowance_type = allowance_type;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

}
