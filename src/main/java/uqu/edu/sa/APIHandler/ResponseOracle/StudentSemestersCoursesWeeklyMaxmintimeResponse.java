/*
 * Maps the JSON reply of the weekly lecture time range. Gson fills status, message, links and data
 * straight from the matching keys, and callers read them back through the getters only. A key that
 * is absent leaves its field null, so getData may return null as well as an empty list.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the earliest and latest lecture times of the week, as "HH:MM".
 */
public class StudentSemestersCoursesWeeklyMaxmintimeResponse {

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
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Links> getLinks() {
        return links;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * A link of the reply, held as a rel and href pair of plain strings.
     */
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

    public static class Data {

        /**
         * Times stay strings as sent and nothing here parses them; comparing them as text orders
         * them correctly only while both use the same zero-padded form, as in "09:00" before
         * "10:00".
         */
        @SerializedName("min_time")
        @Expose
        private String min_time;

        @SerializedName("max_time")
        @Expose
        private String max_time;

        public String getMin_time() {
            return min_time;
        }

        public String getMax_time() {
            return max_time;
        }
    }
}
