/*
 * Holds the parsed reply that lists the courses whose marks an instructor uploads. The status,
 * message and links envelope is parsed here, while each data row is parsed into MarksCoursesItem,
 * whose fields are declared in that model class and not in a nested Data.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import uqu.edu.sa.Model.MarksCoursesItem;

/**
 * Gson model for the courses whose marks an instructor uploads; each row is a MarksCoursesItem.
 */
public class MarksCoursesResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("links")
    @Expose
    private List<Links> links;

    /**
     * Because the element type is MarksCoursesItem, Gson maps each data object onto that class's
     * own annotated fields, so a change to the server's row keys has to be made there, not here.
     */
    @SerializedName("data")
    @Expose
    private List<MarksCoursesItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Links> getLinks() {
        return links;
    }

    public List<MarksCoursesItem> getData() {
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
}
