/*
 * Gson fills this with a status, a message and one Data object holding the message text, its
 * creation time and a By object naming the sender. A caller reads getData().getBy().getName() and
 * checks each step for null.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the sender of a message found by its signature.
 */
public class WhoSenderResponse {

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

    public static class Data {

        /**
         * The field and getter names keep the snake_case of the JSON keys. created_at stays as
         * text and is not parsed here.
         */
        @SerializedName("message_content")
        @Expose
        private String message_content;

        @SerializedName("created_at")
        @Expose
        private String created_at;

        @SerializedName("by")
        @Expose
        private By by;

        public String getMessage_content() {
            return message_content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public By getBy() {
            return by;
        }
    }

    /**
     * Only the sender's name is mapped. Gson skips any other keys under by.
     */
    public static class By {

        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }
}
