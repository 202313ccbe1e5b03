/*
 * Holds the parsed JSON reply listing where a course section meets, one Data row per lecture day
 * with the day code and text plus the building and room text. The outer status, message and links
 * envelope is read the same way as in the other replies.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the halls of a course section, one row per lecture day.
 */
public class InstructorsSemestersCourseRoomsResponse {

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
         * Uses the same day_code and day_desc keys as DaysResponse, so a row here can be matched
         * to a teaching day by its code.
         */
        @SerializedName("day_code")
        @Expose
        private int day_code;

        @SerializedName("day_desc")
        @Expose
        private String day_desc;

        /**
         * Building and room come as two separate strings, each null when its key is missing.
         */
        @SerializedName("building_desc")
        @Expose
        private String building_desc;

        @SerializedName("room_desc")
        @Expose
        private String room_desc;

        public int getDay_code() {
            return day_code;
        }

        public String getDay_desc() {
            return day_desc;
        }

        public String getBuilding_desc() {
            return building_desc;
        }

        public String getRoom_desc() {
            return room_desc;
        }
    }
}
