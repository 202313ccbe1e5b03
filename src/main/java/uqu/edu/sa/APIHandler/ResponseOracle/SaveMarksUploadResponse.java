/*
 * Holds the reply to saving or submitting a course's marks. Unlike the other replies it has no
 * data or links, only a payload list whose rows reuse the shared Payload fields through an empty
 * subclass.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the reply to saving or submitting a course's marks; the outcome is in the payload
 * list.
 */
public class SaveMarksUploadResponse {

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

    /**
     * Null when the reply has no payload key, so callers should check it and its size before
     * reading the first row.
     */
    public List<Payload> getPayload() {
        return payload;
    }

    /**
     * One result: the status and message of the shared Payload.
     */
    public static class Payload extends uqu.edu.sa.APIHandler.Response.Payload {
    }
}
