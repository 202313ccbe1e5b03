/*
 * Holds the parsed JSON reply to posting a lecture's attendance; besides status and message it
 * keeps the list built from the payload key as Payload items, with no checks of its own.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import uqu.edu.sa.APIHandler.Response.Payload;

/**
 * Gson model for the reply to posting a lecture's attendance; the outcome is in the payload list.
 */
public class AttendanceOperationResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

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
