/*
 * Holds a two-field JSON reply, a status string and a message string; each is null when its key is
 * missing.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class postCouncilSessionMembersResponse {
    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @SerializedName("message")
    @Expose
    private String message;



}
