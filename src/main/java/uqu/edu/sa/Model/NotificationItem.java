/*
 * Holds one inbox message that Gson parses from the matching keys. The message fields come first
 * and the sender's fields after, and all have setters so an item can also be edited in code.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One message of the user's inbox with its sender.
 */
public class NotificationItem {

    @SerializedName("messageID")
    @Expose
    private int messageID;

    /**
     * The status is kept as an int code. A missing key reads 0, and nothing here maps codes to
     * meanings.
     */
    @SerializedName("messageStatus")
    @Expose
    private int messageStatus;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("at")
    @Expose
    private String at;

    /**
     * The sender's name comes in Arabic and English under separate keys. A caller picks one, and
     * either may be null if its key is absent.
     */
    @SerializedName("name_ar")
    @Expose
    private String name_ar;

    @SerializedName("name_en")
    @Expose
    private String name_en;

    /**
     * The upper-case key ID is a different JSON key from messageID. Gson matches names
     * case-sensitively, so this field is filled only by a key spelled ID.
     */
    @SerializedName("ID")
    @Expose
    private int ID;

    @SerializedName("email")
    @Expose
    private String email;

    public int getMessageID() {
        return messageID;
    }

    public void setMessageID(int messageID) {
        this.messageID = messageID;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public String getName_ar() {
        return name_ar;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
