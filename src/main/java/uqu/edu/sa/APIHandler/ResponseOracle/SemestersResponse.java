/*
 * Holds the parsed reply read for marks upload, where each data row gives two semester numbers,
 * one for bachelor marks and one for higher-education marks. Gson skips JSON keys that have no
 * matching field, so the route's other fields are dropped without error when the reply is parsed
 * into this class.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the commons/semesters reply read for marks upload: the semesters open for bachelor
 * and higher-education marks. The same route also carries the fields of CurrentSemesterResponse.
 */
public class SemestersResponse {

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
         * Both semester numbers are ints, so a missing key gives 0 and cannot be told apart from a
         * real value of 0.
         */
        @SerializedName("ba_marks_upload_sem")
        @Expose
        private int ba_marks_upload_sem;

        /**
         * The class holds both numbers side by side and does not pick between them; that choice is
         * left to whoever reads the row.
         */
        @SerializedName("he_marks_upload_sem")
        @Expose
        private int he_marks_upload_sem;

        public int getBa_marks_upload_sem() {
            return ba_marks_upload_sem;
        }

        public int getHe_marks_upload_sem() {
            return he_marks_upload_sem;
        }
    }
}
