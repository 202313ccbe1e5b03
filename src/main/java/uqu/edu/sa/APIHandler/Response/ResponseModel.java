/*
 * Holds status and message as usual, but keeps data as a raw Gson JsonArray instead of typed
 * objects.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the replies whose data the caller parses itself: data stays a JSON array, so its
 * toString() is JSON.
 */
public class ResponseModel {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply has no data key, so check it before calling toString or iterating.
     */
    @SerializedName("data")
    @Expose
    private JsonArray data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonArray getData() {
        return data;
    }
}
