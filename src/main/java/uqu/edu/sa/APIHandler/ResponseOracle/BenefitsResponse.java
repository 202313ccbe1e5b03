/*
 * Holds the parsed JSON reply of claim allowance rows, each with a bank account, bank name, claim
 * amount, description and year code. The status, message and links envelope matches the other
 * replies, and Gson sets every field from the key in its @SerializedName.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for claim allowances (cs-allowances) rows.
 */
public class BenefitsResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("links")
    @Expose
    private List<Links> links;

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Links> getLinks() {
        return links;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Links {

        @SerializedName("rel")
        @Expose
        private String rel;

        @SerializedName("href")
        @Expose
        private String href;

        public String getRel() {
            return rel;
        }

        public String getHref() {
            return href;
        }
    }

    public static class Data {

        /**
         * Kept as a String, unlike the numeric fields, so any leading zeros in the text that is
         * sent survive.
         */
        @SerializedName("account_no")
        @Expose
        private String account_no;

        @SerializedName("bank_name")
        @Expose
        private String bank_name;

        /**
         * claim_amount is an int, while the amounts in the bill, council, mandate and overtime
         * replies are double, so a fractional claim in the JSON fails the parse here.
         */
        @SerializedName("claim_amount")
        @Expose
        private int claim_amount;

        @SerializedName("claim_desc")
        @Expose
        private String claim_desc;

        @SerializedName("year_code")
        @Expose
        private int year_code;

        public String getAccount_no() {
            return account_no;
        }

        public String getBank_name() {
            return bank_name;
        }

        public int getClaim_amount() {
            return claim_amount;
        }

        public String getClaim_desc() {
            return claim_desc;
        }

        public int getYear_code() {
            return year_code;
        }
    }
}
