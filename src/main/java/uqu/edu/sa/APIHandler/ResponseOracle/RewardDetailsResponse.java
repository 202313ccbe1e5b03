/*
 * Holds the parsed reply that lists the items of one reward month. The envelope fields are parsed
 * here, while each data row is mapped onto RewardDetailsItem, whose annotated fields decide which
 * keys are read.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import uqu.edu.sa.Model.RewardDetailsItem;

/**
 * Gson model for the items of one reward month; each row is a RewardDetailsItem.
 */
public class RewardDetailsResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("links")
    @Expose
    private List<Links> links;

    @SerializedName("data")
    @Expose
    private List<RewardDetailsItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Links> getLinks() {
        return links;
    }

    /**
     * Returns the parsed list itself, so any change a caller makes to it is seen by later readers
     * of this object; it is null when data is absent.
     */
    public List<RewardDetailsItem> getData() {
        return data;
    }

    public static class Links {

        @SerializedName("rel")
        @Expose
        private String rel;

        @SerializedName("href")
        @Expose
        private String href;

        public String getRel() {
            return rel;
        }

        public String getHref() {
            return href;
        }
    }
}
