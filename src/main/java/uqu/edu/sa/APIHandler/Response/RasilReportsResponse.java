/*
 * Holds one page of the sender's reports. Under content there is a total and a list of Data rows,
 * each a report with its title, body, type, signature, date, status and receiver count. The
 * envelope's status is text while each report's status is an int. The two come from keys with the
 * same name at different depths.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a page of the sender's reports and their total.
 */
public class RasilReportsResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The page sits under content, as in RasilReceiversResponse, not under data.
     */
    @SerializedName("content")
    @Expose
    private Content content;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Content getContent() {
        return content;
    }

    public static class Content {

        @SerializedName("total")
        @Expose
        private int total;

        @SerializedName("data")
        @Expose
        private List<Data> data;

        public int getTotal() {
            return total;
        }

        public List<Data> getData() {
            return data;
        }
    }

    public static class Data {

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("body")
        @Expose
        private String body;

        @SerializedName("type")
        @Expose
        private String type;

        @SerializedName("signature")
        @Expose
        private String signature;

        /**
         * Kept as raw text; no date parsing happens here.
         */
        @SerializedName("date")
        @Expose
        private String date;

        /**
         * This has the same key name as the envelope's status but is an int. Gson picks the field
         * by the object it is filling, so the two never mix.
         */
        @SerializedName("status")
        @Expose
        private int status;

        @SerializedName("totalReceivers")
        @Expose
        private int totalReceivers;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getType() {
            return type;
        }

        public String getSignature() {
            return signature;
        }

        public String getDate() {
            return date;
        }

        public int getStatus() {
            return status;
        }

        public int getTotalReceivers() {
            return totalReceivers;
        }
    }
}
