/*
 * Holds the about-pages list that Gson reads from JSON: a status and message plus one Data per
 * page, giving its id, title and position number.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the list of "about the university" pages shown as tabs.
 */
public class AboutUQUCatsResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        /**
         * A missing id leaves 0, because Gson leaves absent fields at their defaults.
         */
        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("title")
        @Expose
        private String title;

        /**
         * Ordering is a plain int; the pages are not sorted here, so callers that want them in
         * order must sort by this value, and a missing value reads as 0.
         */
        @SerializedName("ordering")
        @Expose
        private int ordering;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getOrdering() {
            return ordering;
        }
    }
}
