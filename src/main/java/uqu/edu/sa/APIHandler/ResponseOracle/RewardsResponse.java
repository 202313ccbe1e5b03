/*
 * Holds the parsed reply that lists a student's monthly rewards, with one data row per month
 * giving the year, the net amount paid, and the bank and account it was paid to. Gson fills the
 * private fields by reflection from the keys in @SerializedName, and callers read them through
 * getters.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a student's monthly rewards.
 */
public class RewardsResponse {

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
         * month and year are separate ints, so a row is placed in time by the pair; either one is
         * 0 when its key is missing.
         */
        @SerializedName("month")
        @Expose
        private int month;

        @SerializedName("year")
        @Expose
        private int year;

        /**
         * net_amount is a double, so a value such as 1500.5 keeps its fraction, but adding many
         * rows can show binary rounding; format the value before showing it.
         */
        @SerializedName("net_amount")
        @Expose
        private double net_amount;

        @SerializedName("bank")
        @Expose
        private String bank;

        /**
         * The account number is a string, which keeps any leading zeros that an int or long would
         * drop.
         */
        @SerializedName("account_no")
        @Expose
        private String account_no;

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }

        public double getNet_amount() {
            return net_amount;
        }

        public String getBank() {
            return bank;
        }

        public String getAccount_no() {
            return account_no;
        }
    }
}
