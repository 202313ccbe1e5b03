/*
 * Holds one page of the receivers of a sent message. The page sits under content rather than data,
 * and inside it data is a list of RasilReciversItem, with total beside it.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import uqu.edu.sa.Model.RasilReciversItem;

/**
 * Gson model for a page of the receivers of a sent message and their total.
 */
public class RasilReceiversResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The key is content, not data; with any other key Gson leaves this null and getContent
     * returns null.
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

        /**
         * Left at 0 when the key is missing.
         */
        @SerializedName("total")
        @Expose
        private int total;

        @SerializedName("data")
        @Expose
        private List<RasilReciversItem> data;

        public int getTotal() {
            return total;
        }

        public List<RasilReciversItem> getData() {
            return data;
        }
    }
}
