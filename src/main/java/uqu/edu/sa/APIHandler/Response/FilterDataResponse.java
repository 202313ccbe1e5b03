/*
 * Gson reads the filter entries into a map of Entry objects, each of which can carry a list of
 * sub-filters. Entry also has a constructor, so entries can be built in code.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Gson model for the entries of a "select" filter, keyed by id.
 */
public class FilterDataResponse {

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

        @SerializedName("entries")
        @Expose
        private Map<String,Entry> entries;

        public Map<String,Entry> getEntries() {
            return entries;
        }
    }

    /**
     * An entry and its sub-entries. The map key is the entry's id.
     */
    public static class Entry {

        /**
         * Nothing ties this id to the map key; both come from the reply and a reply where they
         * differ is kept as is.
         */
        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("name")
        @Expose
        private String name;

        /**
         * Null when the reply has no subFilter key; an entry built in code gets whatever list is
         * passed in.
         */
        @SerializedName("subFilter")
        @Expose
        private List<SubFilter> subFilter;

        public Entry(String id, String name, List<SubFilter> subFilter) {
            this.id = id;
            this.name = name;
            this.subFilter = subFilter;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SubFilter> getSubFilter() {
            return subFilter;
        }

        public static class SubFilter {

            @SerializedName("id")
            @Expose
            private String id;

            @SerializedName("name")
            @Expose
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
