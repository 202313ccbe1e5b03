/*
 * Maps the JSON reply of the weeks of a semester. Gson fills status, message, links and one Data
 * element per week, and the getters read them back without setters. Absent keys leave list fields
 * null and number fields 0.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the weeks of a semester.
 */
public class WeeksResponse {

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
         * The week number as an int; when the key is absent it reads 0.
         */
        @SerializedName("week_no")
        @Expose
        private int week_no;

        /**
         * Start and end dates stay strings. Nothing here parses them or checks that week_start
         * comes before week_end.
         */
        @SerializedName("week_start")
        @Expose
        private String week_start;

        @SerializedName("week_end")
        @Expose
        private String week_end;

        /**
         * An int flag rather than a boolean, so Gson reads a JSON number such as 1 or 0 into it. A
         * JSON true or false here would make parsing fail.
         */
        @SerializedName("is_active")
        @Expose
        private int is_active;

        public int getWeek_no() {
            return week_no;
        }

        public String getWeek_start() {
            return week_start;
        }

        public String getWeek_end() {
            return week_end;
        }

        public int getIs_active() {
            return is_active;
        }
    }
}
