/*
 * Holds the parsed JSON reply listing mandate benefits; each Data row has a job, a mandate type, a
 * start date as text, a status and a double total. The outer status, message and links envelope
 * follows the same layout as the other benefit replies.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for mandate benefits.
 */
public class BenefitsmandatesResponse {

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

        @SerializedName("mandate_job")
        @Expose
        private String mandate_job;

        @SerializedName("mandate_type")
        @Expose
        private String mandate_type;

        /**
         * Kept as the raw string from the JSON, so any comparison or sorting by date must parse it
         * first.
         */
        @SerializedName("start_date")
        @Expose
        private String start_date;

        @SerializedName("status")
        @Expose
        private String status;

        /**
         * total_sum is a double, so a missing key reads as 0.0 and cannot be told apart from a
         * real zero total.
         */
        @SerializedName("total_sum")
        @Expose
        private double total_sum;

        public String getMandate_job() {
            return mandate_job;
        }

        public String getMandate_type() {
            return mandate_type;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getStatus() {
            return status;
        }

        public double getTotal_sum() {
            return total_sum;
        }
    }
}
