/*
 * Maps the JSON reply of one semester's supervising reports. Gson fills status, message, links and
 * the data rows, and callers read them through getters only. Only Data implements Serializable;
 * the outer reply and its Links do not, so only a single row can be put into an Intent extra.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for the supervising reports of one semester. A row is Serializable so that it can be
 * handed to the report screen.
 */
public class StudentsSupervisingReportsDetailsResponse {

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

    /**
     * Every field is a String, which is itself Serializable, so Java serialization of a row
     * succeeds. Adding a field of a non-serializable type would make serialization throw
     * NotSerializableException at runtime. No serialVersionUID is declared, so the JVM computes
     * one from the shape of the class.
     */
    public static class Data implements Serializable {

        @SerializedName("instructor_name")
        @Expose
        private String instructor_name;

        @SerializedName("remarks")
        @Expose
        private String remarks;

        /**
         * The expected semester is kept as text, unlike the int semester in the semesters list.
         */
        @SerializedName("expected_semester")
        @Expose
        private String expected_semester;

        public String getInstructor_name() {
            return instructor_name;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getExpected_semester() {
            return expected_semester;
        }
    }
}
