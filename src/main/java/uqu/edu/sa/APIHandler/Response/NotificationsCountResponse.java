/*
 * Holds a count read straight from the data key as an int, next to the reply's status and message.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the number of the user's messages with a given status.
 */
public class NotificationsCountResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * A plain number rather than an object. A missing data key reads as 0, the same as a real
     * count of zero.
     */
    @SerializedName("data")
    @Expose
    private int data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}
