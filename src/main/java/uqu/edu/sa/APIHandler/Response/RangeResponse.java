/*
 * Holds the from and to bounds of a range filter under data.filter. Both are kept as text, so the
 * caller decides whether to read them as numbers or dates.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import uqu.edu.sa.Model.Filter;

/**
 * Gson model for the bounds of a range filter.
 */
public class RangeResponse {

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
         * The type here resolves to the nested Filter declared below, because inside the class
         * body a member class takes precedence over an imported name.
         */
        @SerializedName("filter")
        @Expose
        private Filter filter;

        public Filter getFilter() {
            return filter;
        }
    }

    public static class Filter {

        @SerializedName("from")
        @Expose
        private String from;

        @SerializedName("to")
        @Expose
        private String to;

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }
    }
}
