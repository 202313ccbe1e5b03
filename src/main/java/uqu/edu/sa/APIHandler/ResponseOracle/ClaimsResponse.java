/*
 * Models a claims listing reply: a status string, a message object and a list of Data rows. Each
 * row describes one claim by year code, book number, book date, description and status text.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClaimsResponse {

    @SerializedName("data")
    @Expose
    private List<ClaimsResponse.Data> data = null;

    @SerializedName("message")
    @Expose
    private ClaimsResponse.Message message;

    @SerializedName("status")
    @Expose
    private String status;


    public List<ClaimsResponse.Data> getData() {
        return data;
    }

    public ClaimsResponse.Message getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Declares no fields, so a JSON object under "message" becomes an empty instance and every key
     * inside it is dropped.
     */
    public static class Message {

    }

    /**
     * Static, so Gson can build rows without an outer instance; year_code and row_num read 0 when
     * missing.
     */
    public static class Data {


        @SerializedName("year_code")
        @Expose
        private int yearCode;


        /**
         * book_date is kept as the raw string from the JSON, with no date parsing.
         */
        @SerializedName("book_date")
        @Expose
        private String bookDate;


        @SerializedName("book_no")
        @Expose
        private String bookNo;


        @SerializedName("claim_desc")
        @Expose
        private String claimDesc;


        @SerializedName("row_num")
        @Expose
        private int rowNum;


        @SerializedName("claim_status_desc")
        @Expose
        private String claimStatusDesc;


        public int getRowNum() {
            return rowNum;
        }

        public String getClaimStatusDesc() {
            return claimStatusDesc;
        }

        public String getClaimDesc() {
            return claimDesc;
        }


        public int getYearCode() {
            return yearCode;
        }

        public String getBookDate() {
            return bookDate;
        }

        public String getBookNo() {
            return bookNo;
        }
    }
}
