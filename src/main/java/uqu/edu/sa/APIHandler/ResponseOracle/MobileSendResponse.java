/*
 * Holds the reply to a message sent through the sender service. It has no links list, and its data
 * is a single string, not a list of rows.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the reply to a message sent through the sender service. data is "true" when the
 * message went out, else the server's text.
 */
public class MobileSendResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private String data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the raw text, not a boolean, so callers compare strings; it is null when the reply
     * has no data key.
     */
    public String getData() {
        return data;
    }
}
