/*
 * Holds the parsed JSON reply with one row per lecture for a single student. Each row is built
 * directly as the shared Model type instead of a nested Data class, while status, message and
 * links follow the same shape as the other replies.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import uqu.edu.sa.Model.AttendanceStudentsDetailsItem;

/**
 * Gson model for a student's attendance in each lecture of a course section; each row is an
 * AttendanceStudentsDetailsItem.
 */
public class AttendanceStudentsDetailsResponse {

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
     * The element type is shared with the Model package, so any change to that class's fields
     * changes how this data array parses.
     */
    @SerializedName("data")
    @Expose
    private List<AttendanceStudentsDetailsItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Links> getLinks() {
        return links;
    }

    public List<AttendanceStudentsDetailsItem> getData() {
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
