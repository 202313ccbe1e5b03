/*
 * Holds the two strings Gson reads from a reply's "status" and "message" keys; either stays null
 * if its key is absent.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntervensionsPushResponse {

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
