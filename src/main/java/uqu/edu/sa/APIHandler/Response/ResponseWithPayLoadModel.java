/*
 * Holds the outer status and message and a list of Payload entries, each with its own status and
 * message, read from the payload key.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the reply to a request that changes data; the outcome is in the payload list.
 */
public class ResponseWithPayLoadModel {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The key is payload, not data, and the list is null when the reply lacks it.
     */
    @SerializedName("payload")
    @Expose
    private List<Payload> payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Payload> getPayload() {
        return payload;
    }
}
