/*
 * Gson fills this with a status, a message, links and a data list whose Data entries hold the
 * late, excused, unexcused and total absence counts. Because data arrives as a list, a caller must
 * check that it is neither null nor empty before reading an entry.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a student's attendance totals in one course section.
 */
public class StudentAbsenceReportSummaryResponse {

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

        @SerializedName("late_count")
        @Expose
        private int lateCount;

        @SerializedName("excused_absence_count")
        @Expose
        private int excusedAbsenceCount;

        /**
         * The JSON key is spelled absence_ccount, and the field and getter keep that spelling.
         * Changing the key here would stop Gson from filling the field, which would then stay 0.
         */
        @SerializedName("absence_ccount")
        @Expose
        private int absenceCcount;

        /**
         * Taken as sent. Nothing here checks that it equals the other counts added together.
         */
        @SerializedName("total_absence_count")
        @Expose
        private int totalAbsenceCount;

        public int getLateCount() {
            return lateCount;
        }

        public int getExcusedAbsenceCount() {
            return excusedAbsenceCount;
        }

        public int getAbsenceCcount() {
            return absenceCcount;
        }

        public int getTotalAbsenceCount() {
            return totalAbsenceCount;
        }
    }
}
