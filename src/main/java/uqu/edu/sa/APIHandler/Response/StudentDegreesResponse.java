/*
 * Gson fills this with a status, a message and a list of degrees, each a DataEntity with a name
 * and an int id.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the student degrees the society search filters by.
 */
public class StudentDegreesResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<DataEntity> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("name")
        @Expose
        private String name;

        /**
         * A missing id leaves 0.
         */
        @SerializedName("id")
        @Expose
        private int id;

        /**
         * Gson does not call this constructor when parsing. With no no-argument constructor, it
         * creates instances another way and sets the fields directly.
         */
        public DataEntity(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
