/*
 * Holds one reply that carries two things under data: the list of news categories and one page of
 * news items. Each item keeps its texts as key and value pairs in phrases rather than as fixed
 * fields. A caller therefore finds a title by scanning phrases for the matching key_name. The
 * last_page value tells how many pages of news exist in all.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the news categories and, for one category, a page of its news (a paginated list
 * under news).
 */
public class NewsCatsResponse {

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

        /**
         * This is a nested object, not a list: the items sit under its own data key, with the page
         * count beside them.
         */
        @SerializedName("news")
        @Expose
        private News news;

        public List<Cats> getCats() {
            return cats;
        }

        public News getNews() {
            return news;
        }
    }

    public static class Cats {

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("value")
        @Expose
        private String value;

        /**
         * Sort key for the categories. Gson keeps the list in JSON order, so any ordering by this
         * value is left to the caller.
         */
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

    public static class News {

        @SerializedName("data")
        @Expose
        private List<NewsData> data;

        /**
         * Number of the last page: with last_page 3, pages 1 to 3 exist. It stays 0 when the key
         * is missing.
         */
        @SerializedName("last_page")
        @Expose
        private int last_page;

        public List<NewsData> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }
    }

    public static class NewsData {

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("main_image")
        @Expose
        private String main_image;

        /**
         * Read as an int, so the reply must give a number here, and it stays 0 when the key is
         * absent.
         */
        @SerializedName("hasThump")
        @Expose
        private int hasThump;

        @SerializedName("start_date")
        @Expose
        private String start_date;

        /**
         * Holds the item's texts. An item with no phrases key gives null here rather than an empty
         * list.
         */
        @SerializedName("phrases")
        @Expose
        private List<Phrases> phrases;

        public int getId() {
            return id;
        }

        public String getMain_image() {
            return main_image;
        }

        public int getHasThump() {
            return hasThump;
        }

        public String getStart_date() {
            return start_date;
        }

        public List<Phrases> getPhrases() {
            return phrases;
        }
    }

    /**
     * A text of the item under its key, such as "title" or "metaDesc".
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
}
