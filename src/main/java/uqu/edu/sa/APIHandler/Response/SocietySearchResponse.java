/*
 * Describes the JSON returned by a society search as a Gson-bound object tree. The top level
 * carries a list of messages, a status string and one Data object. Data holds paging figures plus
 * the page's rows as a list of Data2, and each Data2 is one person record. Gson fills every field
 * from the key named in its @SerializedName, and the honours count on a Data2 row is the only
 * value callers can change afterwards.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SocietySearchResponse {

    /**
     * Here message is a JSON array of strings, not the single string used by other responses in
     * this package.
     */
    @SerializedName("message")
    @Expose
    private List<String> message;

    @SerializedName("data")
    @Expose
    private SocietySearchResponse.Data data;

    @SerializedName("status")
    @Expose
    private String status;


    public List<String> getMessage() {
        return message;
    }

    public SocietySearchResponse.Data getData() {
        return data;
    }


    public String getStatus() {
        return status;
    }


    /**
     * Static, so Gson can create it without an enclosing SocietySearchResponse; it is the paging
     * wrapper around the result rows.
     */
    public static class Data {


        @SerializedName("current_page")
        @Expose
        private int currentPage;

        /**
         * The inner "data" key holds the row array. The field is named data2 to keep it apart from
         * the outer "data" object, and it stays null when the key is missing.
         */
        @SerializedName("data")
        @Expose
        private List<SocietySearchResponse.Data2> data2 = null;

        @SerializedName("from")
        @Expose
        private int from;

        @SerializedName("last_page")
        @Expose
        private int lastPage;

        /**
         * Null when the key is absent or JSON null; the int fields of this class read 0 in the
         * same case.
         */
        @SerializedName("next_page_url")
        @Expose
        private String nextPageUrl;


        @SerializedName("path")
        @Expose
        private String path;


        @SerializedName("per_page")
        @Expose
        private int perPage;

        @SerializedName("to")
        @Expose
        private int to;


        @SerializedName("total")
        @Expose
        private int total;

        public int getTotal() {
            return total;
        }

        public int getTo() {
            return to;
        }

        public int getPerPage() {
            return perPage;
        }

        public String getPath() {
            return path;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }

        public int getLastPage() {
            return lastPage;
        }

        public int getFrom() {
            return from;
        }

        public List<Data2> getData() {
            return data2;
        }


        public int getCurrentPage() {
            return currentPage;
        }
    }

    public static class Data2 {

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("fullName")
        @Expose
        private String fullname;

        @SerializedName("supDetID")
        @Expose
        private int supdetid;

        @SerializedName("mainDeptID")
        @Expose
        private int maindeptid;

        @SerializedName("firstName")
        @Expose
        private String firstname;

        @SerializedName("lastName")
        @Expose
        private String lastname;


        @SerializedName("email")
        @Expose
        private String email;

        @SerializedName("gender")
        @Expose
        private String gender;


        /**
         * Starts at 0 and keeps that value when "honours" is missing, because Gson builds the
         * object through its no-arg constructor before setting fields.
         */
        @SerializedName("honours")
        @Expose
        private int honours = 0;


        public String getGender() {
            return gender;
        }

        public String getLastname() {
            return lastname;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getFullname() {
            return fullname;
        }

        public int getSupdetid() {
            return supdetid;
        }

        public int getMaindeptid() {
            return maindeptid;
        }

        public String getEmail() {
            return email;
        }

        public int getId() {
            return id;
        }

        public int getHonours() {
            return honours;
        }

        /**
         * The only setter in this response, so honours is the one value that can change after
         * parsing.
         */
        public void setHonours(int honours) {
            this.honours = honours;
        }
    }

}
