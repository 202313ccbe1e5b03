/*
 * Holds the parsed JSON reply listing council session benefits; each Data row has a name, session
 * type, double session value, status and int year code. Gson fills the fields from the keys in
 * @SerializedName, inside the usual status, message and links envelope.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for council session benefits.
 */
public class BenefitscouncilsResponse {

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

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("session_type")
        @Expose
        private String session_type;

        @SerializedName("session_value")
        @Expose
        private double session_value;

        /**
         * The row's status is a String kept on the nested class, separate from the reply-level
         * field of the same JSON name on the outer class.
         */
        @SerializedName("status")
        @Expose
        private String status;

        /**
         * year_code is read under its JSON name here, whereas BenefitsYearsResponse exposes the
         * same key as yearCode, so the getter names differ between the two.
         */
        @SerializedName("year_code")
        @Expose
        private int year_code;

        public String getName() {
            return name;
        }

        public String getSession_type() {
            return session_type;
        }

        public double getSession_value() {
            return session_value;
        }

        public String getStatus() {
            return status;
        }

        public int getYear_code() {
            return year_code;
        }
    }
}
