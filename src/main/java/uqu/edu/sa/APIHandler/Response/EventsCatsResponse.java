package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the event categories.
 */
public class EventsCatsResponse {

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

        @SerializedName("cats")
        @Expose
        private List<Cats> cats;

        public List<Cats> getCats() {
            return cats;
        }
    }

    public static class Cats {

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("value")
        @Expose
        private String value;

        @SerializedName("ordering")
        @Expose
        private int ordering;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public int getOrdering() {
            return ordering;
        }
    }
}
