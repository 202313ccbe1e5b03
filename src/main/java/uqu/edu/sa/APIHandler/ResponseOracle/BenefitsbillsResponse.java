/*
 * Holds the parsed JSON reply listing bill benefits; each Data row has a description, a double
 * value, a start date kept as text and a status string. The status, message and links envelope is
 * read the same way as in the other replies.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for bill benefits.
 */
public class BenefitsbillsResponse {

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

        @SerializedName("trans_desc")
        @Expose
        private String trans_desc;

        /**
         * A double, so both whole and fractional JSON numbers parse, and a missing key reads as
         * 0.0.
         */
        @SerializedName("trans_value")
        @Expose
        private double trans_value;

        /**
         * The date stays as the raw string that was sent; nothing here parses it, so any
         * formatting is left to the caller.
         */
        @SerializedName("start_date")
        @Expose
        private String start_date;

        @SerializedName("status")
        @Expose
        private String status;

        public String getTrans_desc() {
            return trans_desc;
        }

        public double getTrans_value() {
            return trans_value;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getStatus() {
            return status;
        }
    }
}
