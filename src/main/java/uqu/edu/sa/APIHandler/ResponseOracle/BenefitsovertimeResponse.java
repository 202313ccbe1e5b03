/*
 * Holds the parsed JSON reply listing overtime benefits; each Data row has an overtime type, a
 * double value, a start date as text and a status. The outer envelope of status, message and links
 * is read the same way as in the other benefit replies.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for overtime benefits.
 */
public class BenefitsovertimeResponse {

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

        @SerializedName("overtime_type")
        @Expose
        private String overtime_type;

        /**
         * A double, so both whole and fractional amounts parse, and a missing key reads as 0.0
         * rather than null.
         */
        @SerializedName("overtime_value")
        @Expose
        private double overtime_value;

        @SerializedName("start_date")
        @Expose
        private String start_date;

        /**
         * This row status shares its JSON name with the reply-level status but is a separate field
         * on the nested class.
         */
        @SerializedName("status")
        @Expose
        private String status;

        public String getOvertime_type() {
            return overtime_type;
        }

        public double getOvertime_value() {
            return overtime_value;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getStatus() {
            return status;
        }
    }
}
