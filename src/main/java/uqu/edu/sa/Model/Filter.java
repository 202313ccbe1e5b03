/*
 * Holds one filter choice as name, type and id strings. Gson fills them from the matching keys, or
 * code sets them through either constructor, and they are read only through getters.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice of the notification filters (main, second, third or fourth level). The type of a
 * second-level filter is "select" for a list, anything else for a from/to range.
 */
public class Filter {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Leaves type null; only the three-argument constructor sets it.
     */
    public Filter(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public Filter(String name, String type, String id) {
        this.name = name;
        this.type = type;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
