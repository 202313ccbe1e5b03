/*
 * Holds a page of the user's messages. Data wraps the list of Messages and a total, and each
 * message carries its sender as a nested By object. NotificationsResponse.Messages is also the
 * base that NotificationDetailsResponse extends, so any field added there also appears in the
 * detail reply.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a page of the user's messages and the total count.
 */
public class NotificationsResponse {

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

        @SerializedName("messages")
        @Expose
        private List<Messages> messages;

        /**
         * The count given by the reply. It can exceed the size of messages when the list holds
         * only one page of them.
         */
        @SerializedName("total")
        @Expose
        private int total;

        public List<Messages> getMessages() {
            return messages;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class Messages {

        @SerializedName("messageID")
        @Expose
        private int messageID;

        /**
         * The status as a number from the reply, left at 0 when the key is missing.
         */
        @SerializedName("messageStatus")
        @Expose
        private int messageStatus;

        @SerializedName("title")
        @Expose
        private String title;

        /**
         * Kept as the raw text of the at key; this model does no date parsing.
         */
        @SerializedName("at")
        @Expose
        private String at;

        @SerializedName("by")
        @Expose
        private By by;

        public int getMessageID() {
            return messageID;
        }

        public int getMessageStatus() {
            return messageStatus;
        }

        public String getTitle() {
            return title;
        }

        public String getAt() {
            return at;
        }

        public By getBy() {
            return by;
        }
    }

    /**
     * The sender of a message.
     */
    public static class By {

        @SerializedName("ID")
        @Expose
        private int ID;

        /**
         * The names in both languages are read separately, so a caller picks name_ar or name_en
         * itself.
         */
        @SerializedName("name_ar")
        @Expose
        private String name_ar;

        @SerializedName("name_en")
        @Expose
        private String name_en;

        @SerializedName("email")
        @Expose
        private String email;

        public int getID() {
            return ID;
        }

        public String getName_ar() {
            return name_ar;
        }

        public String getName_en() {
            return name_en;
        }

        public String getEmail() {
            return email;
        }
    }
}
