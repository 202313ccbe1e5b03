/*
 * Holds one status and message pair. ResponseWithPayLoadModel reads a list of these from its
 * payload key.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One result of a request that changes data: its status ("success") and message.
 */
public class Payload {

    /**
     * Null when the entry carries no status key.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
