/*
 * Has setters only. Code fills the object and Gson writes it out, reading the fields directly, so
 * no getters are needed to serialize it. Levels that are not set stay null, and Gson by default
 * leaves null fields out of its output.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A filter the sender has chosen, kept as JSON in the preferences: its levels, its type and, for a
 * range, the bounds typed in.
 */
public class SendNotifFilter {

    /**
     * Each level is a whole Filter, so the stored JSON nests that level's name, type and id.
     */
    @SerializedName("mainFilter")
    @Expose
    private Filter mainFilter;

    @SerializedName("secondFilter")
    @Expose
    private Filter secondFilter;

    @SerializedName("thirdFilter")
    @Expose
    private Filter thirdFilter;

    @SerializedName("fourthFilter")
    @Expose
    private Filter fourthFilter;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The bounds are kept as the typed text, unparsed. For a select filter they can simply stay
     * null.
     */
    @SerializedName("rangeFrom")
    @Expose
    private String rangeFrom;

    @SerializedName("rangeTo")
    @Expose
    private String rangeTo;

    public void setMainFilter(Filter mainFilter) {
        this.mainFilter = mainFilter;
    }

    public void setSecondFilter(Filter secondFilter) {
        this.secondFilter = secondFilter;
    }

    public void setThirdFilter(Filter thirdFilter) {
        this.thirdFilter = thirdFilter;
    }

    public void setFourthFilter(Filter fourthFilter) {
        this.fourthFilter = fourthFilter;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRangeFrom(String rangeFrom) {
        this.rangeFrom = rangeFrom;
    }

    public void setRangeTo(String rangeTo) {
        this.rangeTo = rangeTo;
    }
}
