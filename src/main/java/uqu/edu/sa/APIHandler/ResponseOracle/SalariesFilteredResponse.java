/*
 * Holds the parsed reply that lists salaries limited to one year or month. It reads the same JSON
 * keys as SalariesResponse but maps the underscored keys onto camelCase fields, so @SerializedName
 * is what ties net_salary to netSalary and the rest. Gson fills the fields by reflection, and
 * callers read them through getters.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the salaries of one year or month, read through camelCase getters.
 */
public class SalariesFilteredResponse {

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

        @SerializedName("month")
        @Expose
        private int month;

        @SerializedName("year")
        @Expose
        private int year;

        /**
         * Without this annotation Gson's default naming would look for a key called netSalary and
         * leave the field at 0.0, because the server sends net_salary.
         */
        @SerializedName("net_salary")
        @Expose
        private double netSalary;

        /**
         * basicSalary and netSalary are both doubles; the class does not check how they relate and
         * keeps whatever the server sends.
         */
        @SerializedName("basic_salary")
        @Expose
        private double basicSalary;

        @SerializedName("bank")
        @Expose
        private String bank;

        /**
         * A string keeps any leading zeros of the account number.
         */
        @SerializedName("account_no")
        @Expose
        private String accountNo;

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }

        public double getNetSalary() {
            return netSalary;
        }

        public double getBasicSalary() {
            return basicSalary;
        }

        public String getBank() {
            return bank;
        }

        public String getAccountNo() {
            return accountNo;
        }
    }
}
