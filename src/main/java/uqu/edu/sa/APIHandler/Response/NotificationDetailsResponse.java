/*
 * Holds the reply to opening one message. Data inherits messageID, messageStatus, title, at and by
 * from NotificationsResponse.Messages, and Gson fills those inherited fields from the same JSON
 * object as content.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the reply to opening one message.
 */
public class NotificationDetailsResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * The message: the list's fields and its content.
     */
    public static class Data extends NotificationsResponse.Messages {

        /**
         * This is the only field the detail adds over a list row, and it is null when the reply
         * has no content key.
         */
        @SerializedName("content")
        @Expose
        private String content;

        public String getContent() {
            return content;
        }
    }
}
