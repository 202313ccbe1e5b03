/*
 * Gson fills only a status and a message here. There is no data part, so those two are all a
 * caller gets back.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the reply to detaching this device's push token.
 */
public class UnregisterFirebaseTokenResponse {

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
