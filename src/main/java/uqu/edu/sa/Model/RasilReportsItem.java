/*
 * Holds one sent message and its totals, filled by Gson from the matching keys or through setters.
 * Every field is a String or a primitive, so Java serialization of a whole item works. No
 * serialVersionUID is declared, so the JVM computes one from the class shape, and changing the
 * fields makes items serialized under the old shape fail to read back.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One sent message of the sender's reports, with its delivery totals; Serializable so that it can
 * be handed to the report details screen.
 */
public class RasilReportsItem implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("body")
    @Expose
    private String body;

    /**
     * The type and signature stay free text; nothing checks their values.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("signature")
    @Expose
    private String signature;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * The status is an int code; it reads 0 both for a missing key and for a real 0.
     */
    @SerializedName("status")
    @Expose
    private int status;

    /**
     * The count of receivers as sent; nothing here checks it against any list of receivers.
     */
    @SerializedName("totalReceivers")
    @Expose
    private int totalReceivers;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalReceivers() {
        return totalReceivers;
    }

    public void setTotalReceivers(int totalReceivers) {
        this.totalReceivers = totalReceivers;
    }
}
