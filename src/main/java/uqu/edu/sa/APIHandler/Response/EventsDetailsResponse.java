/*
 * Gson reads one event into Data, which holds the image, the start and end strings, the keyed
 * texts, the enroll object and a list of dates. Each date has its own agenda items, and each
 * item's text is wrapped in a CrudPhrase object.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one event: image, texts, registration link and the agenda of each of its dates.
 */
public class EventsDetailsResponse {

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
         * Kept as the raw string from the reply; its form is not checked.
         */
        @SerializedName("main_image")
        @Expose
        private String main_image;

        @SerializedName("start")
        @Expose
        private String start;

        @SerializedName("end")
        @Expose
        private String end;

        /**
         * A list of key/value pairs, not a map, so duplicate keys can appear and a lookup finds
         * whichever the caller's scan reaches first.
         */
        @SerializedName("phrases")
        @Expose
        private List<Phrases> phrases;

        /**
         * Null when the event has no enroll object, so check it before calling getUrl.
         */
        @SerializedName("enroll")
        @Expose
        private Enroll enroll;

        /**
         * One entry per date, each with its own agenda list that may be null or empty.
         */
        @SerializedName("dates")
        @Expose
        private List<Dates> dates;

        public String getMain_image() {
            return main_image;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public List<Phrases> getPhrases() {
            return phrases;
        }

        public Enroll getEnroll() {
            return enroll;
        }

        public List<Dates> getDates() {
            return dates;
        }
    }

    /**
     * A text of the event under its key, such as "eventsTitle" or "eventsDesc".
     */
    public static class Phrases {

        @SerializedName("key_name")
        @Expose
        private String key_name;

        @SerializedName("value")
        @Expose
        private String value;

        public String getKey_name() {
            return key_name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class Enroll {

        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Dates {

        /**
         * The start of this date, kept as an unparsed string.
         */
        @SerializedName("start")
        @Expose
        private String start;

        @SerializedName("agenda")
        @Expose
        private List<Agenda> agenda;

        public String getStart() {
            return start;
        }

        public List<Agenda> getAgenda() {
            return agenda;
        }
    }

    public static class Agenda {

        @SerializedName("id")
        @Expose
        private int id;

        /**
         * From and to are kept as the raw strings from the reply; no time parsing or ordering is
         * applied.
         */
        @SerializedName("from")
        @Expose
        private String from;

        @SerializedName("to")
        @Expose
        private String to;

        /**
         * The agenda text sits one level down, inside an object, so callers read
         * getCrud_phrase().getValue().
         */
        @SerializedName("crud_phrase")
        @Expose
        private CrudPhrase crud_phrase;

        public int getId() {
            return id;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public CrudPhrase getCrud_phrase() {
            return crud_phrase;
        }
    }

    public static class CrudPhrase {

        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }
    }
}
