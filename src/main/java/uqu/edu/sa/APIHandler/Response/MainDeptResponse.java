/*
 * Holds a list of organisations as id and name pairs, read by Gson from the data array of the
 * reply alongside its status and message.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a list of organisations (faculties or departments).
 */
public class MainDeptResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        /**
         * This is an int, so the reply must give a JSON number here, and a missing id leaves it at
         * 0.
         */
        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("name")
        @Expose
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
