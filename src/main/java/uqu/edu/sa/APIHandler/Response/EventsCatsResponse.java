/*
 * Gson reads one reply holding both the list of event categories and a list of events. Each
 * event's texts use the Phrases type from EventsDetailsResponse, so a change there changes both
 * replies.
 */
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

    /**
     * A single object holding two lists, either of which is null when its key is missing.
     */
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

        @SerializedName("events")
        @Expose
        private List<Events> events;

        public List<Cats> getCats() {
            return cats;
        }

        public List<Events> getEvents() {
            return events;
        }
    }

    /**
     * One event of a category: its id, start and end ("yyyy-MM-dd HH:mm:ss") and its texts under
     * their keys (eventsTitle).
     */
    public static class Events {

        /**
         * A long here, while category ids are int, so an event id larger than an int will not fit
         * in a Cats-style field.
         */
        @SerializedName("id")
        @Expose
        private long id;

        @SerializedName("start")
        @Expose
        private String start;

        @SerializedName("end")
        @Expose
        private String end;

        /**
         * The texts are not in a map, so finding one means scanning the list for a matching
         * key_name.
         */
        @SerializedName("phrases")
        @Expose
        private List<EventsDetailsResponse.Phrases> phrases;

        public long getId() {
            return id;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public List<EventsDetailsResponse.Phrases> getPhrases() {
            return phrases;
        }
    }

    public static class Cats {

        @SerializedName("id")
        @Expose
        private int id;

        /**
         * The category's display text; the list is not sorted here, so callers must order the
         * categories by ordering themselves.
         */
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
