/*
 * A receiver entry filled by Gson. With no setters, the id, name and int status code change only
 * through parsing, and a missing status reads 0.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One receiver of a sent message and the delivery status code.
 */
public class RasilReciversItem {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("status")
    @Expose
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
