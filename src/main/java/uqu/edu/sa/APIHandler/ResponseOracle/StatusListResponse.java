/*
 * Holds the parsed reply that lists the result statuses a mark can take, each row a numeric code
 * with its text. Gson fills the private fields from the named JSON keys, and callers read them
 * through getters; the envelope matches the other replies in this package.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the result statuses a mark can take.
 */
public class StatusListResponse {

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
         * status_code is the int key of each row and is separate from the reply's own status
         * string; a missing key gives 0.
         */
        @SerializedName("status_code")
        @Expose
        private int status_code;

        @SerializedName("status_desc")
        @Expose
        private String status_desc;

        public int getStatus_code() {
            return status_code;
        }

        /**
         * Returns the text as the server sent it; the list keeps the server's order.
         */
        public String getStatus_desc() {
            return status_desc;
        }
    }
}
