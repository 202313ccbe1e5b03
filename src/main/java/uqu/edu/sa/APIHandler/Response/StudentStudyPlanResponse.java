/*
 * Gson fills this with a status, a message, links and one Data entry per level of the plan. Each
 * entry has a numeric level code, its description and a row number.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the levels of a student's study plan.
 */
public class StudentStudyPlanResponse {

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
         * A missing level_code leaves 0, as with every int field here.
         */
        @SerializedName("level_code")
        @Expose
        private int levelCode;

        @SerializedName("level_desc")
        @Expose
        private String levelDesc;

        /**
         * Kept as sent. The list stays in the order of the JSON array, and nothing here sorts by
         * this value.
         */
        @SerializedName("row_num")
        @Expose
        private int rowNum;

        public int getLevelCode() {
            return levelCode;
        }

        public String getLevelDesc() {
            return levelDesc;
        }

        public int getRowNum() {
            return rowNum;
        }
    }
}
