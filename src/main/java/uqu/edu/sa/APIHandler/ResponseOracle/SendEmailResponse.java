/*
 * Holds the reply to an e-mail sent through the sender service. Only status and message are read,
 * so Gson ignores any other key in the reply.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the reply to an e-mail sent through the sender service.
 */
public class SendEmailResponse {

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
