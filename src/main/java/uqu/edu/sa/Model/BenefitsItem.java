/*
 * A Gson-mapped claim row with the same six fields and JSON keys as AllowancesItem: a row number,
 * amount, account number, bank name, description and year code. It has plain getters and setters
 * only.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenefitsItem {
    @SerializedName("row_num")
    @Expose
    private int row_num;
    /**
     * Declared int, so a fractional amount such as 99.75 in the JSON cannot be read and Gson's
     * parse fails.
     */
    @SerializedName("claim_amount")
    @Expose
    private int claim_amount;
    /**
     * Kept as String, so leading zeros in the account number survive.
     */
    @SerializedName("account_no")
    @Expose
    private String account_no;
    @SerializedName("bank_name")
    @Expose
    private String bank_name;
    @SerializedName("claim_desc")
    @Expose
    private String claim_desc;
    /**
     * A missing "year_code" key leaves 0.
     */
    @SerializedName("year_code")
    @Expose
    private int year_code;

    public int getRow_num() {
        return row_num;
    }

    public void setRow_num(int row_num) {
        this.row_num = row_num;
    }

    public int getClaim_amount() {
        return claim_amount;
    }

    public void setClaim_amount(int claim_amount) {
        this.claim_amount = claim_amount;
    }

    public String getAccount_no() {
        return account_no;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getClaim_desc() {
        return claim_desc;
    }

    public void setClaim_desc(String claim_desc) {
        this.claim_desc = claim_desc;
    }

    public int getYear_code() {
        return year_code;
    }

    public void setYear_code(int year_code) {
        this.year_code = year_code;
    }

}
