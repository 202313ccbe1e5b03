/*
 * Gson fills this with a status, a message, links and one Data row per work date. Each row has
 * absence and processed flags plus a shortage split into hours, minutes and seconds. Unlike
 * AbsenceResponse, the fields and getters use camelCase.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for absence and shortage rows of one year or month. Same rows as AbsenceResponse, read
 * through camelCase getters.
 */
public class AbsenceFiltered {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Each Links entry pairs a rel with an href. The list is null when the key is absent.
     */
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
         * The date stays as text in the server's format and is not parsed here.
         */
        @SerializedName("work_date")
        @Expose
        private String workDate;

        /**
         * Both flags are ints, and a missing key leaves 0.
         */
        @SerializedName("is_absent")
        @Expose
        private int isAbsent;

        @SerializedName("is_processed")
        @Expose
        private int isProcessed;

        /**
         * The shortage comes in three parts. A total in seconds is hours*3600 + minutes*60 +
         * seconds, so 1, 30 and 15 give 5415.
         */
        @SerializedName("hours")
        @Expose
        private int hours;

        @SerializedName("minutes")
        @Expose
        private int minutes;

        @SerializedName("seconds")
        @Expose
        private int seconds;

        public String getWorkDate() {
            return workDate;
        }

        public int getIsAbsent() {
            return isAbsent;
        }

        public int getIsProcessed() {
            return isProcessed;
        }

        public int getHours() {
            return hours;
        }

        public int getMinutes() {
            return minutes;
        }

        public int getSeconds() {
            return seconds;
        }
    }
}
