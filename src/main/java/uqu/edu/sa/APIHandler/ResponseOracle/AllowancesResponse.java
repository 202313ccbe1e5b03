/*
 * Holds the parsed JSON reply listing a student's allowances, with the same status, message and
 * links envelope as the other replies and one Data row per allowance. Each row carries three whole
 * numbers that Gson reads from the keys in @SerializedName.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a student's allowances.
 */
public class AllowancesResponse {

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
         * allowance_type, amount and year are all int, so a missing key reads as 0 and a
         * fractional JSON number fails the whole parse instead of being rounded.
         */
        @SerializedName("allowance_type")
        @Expose
        private int allowance_type;

        @SerializedName("amount")
        @Expose
        private int amount;

        @SerializedName("year")
        @Expose
        private int year;

        public int getAllowance_type() {
            return allowance_type;
        }

        public int getAmount() {
            return amount;
        }

        public int getYear() {
            return year;
        }
    }
}
