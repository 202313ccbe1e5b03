/*
 * Holds a JSON reply whose rows each pair an old and a new campus, degree, major and faculty, with
 * activation, status and date values, as Gson reads it. Gson fills each private field from the
 * JSON key named in its @SerializedName, so a Java name and its key can differ. A key missing from
 * the JSON leaves the field at its Java default: null for strings and lists, 0 for ints. Every
 * class here has both getters and setters, so an instance can also be built or changed by hand
 * after parsing.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialtyChangesResponse {

    /**
     * Top-level text next to status. It stays null if the reply has no message key.
     */
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Null, not an empty list, when the JSON has no data key, so looping over getData() without a
     * null check throws NullPointerException.
     */
    @Expose
    @SerializedName("data")
    private List<Data> data;

    /**
     * Navigation entries sent beside the data. It is null when the reply carries no links key.
     */
    @Expose
    @SerializedName("links")
    private List<Links> links;

    public List<Links> getLinks() {
        return links;
    }

    public void setLinks(List<Links> links) {
        this.links = links;
    }

    /**
     * Returns the stored list itself, so an element added or removed through it shows up in every
     * later getData call.
     */
    public List<SpecialtyChangesResponse.Data> getData() {
        return data;
    }

    public void setData(List<SpecialtyChangesResponse.Data> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One element of the data array. Each numbered value sits next to its own description string,
     * and old and new values are kept in separate fields rather than nested objects.
     */
    public static class Data {

        @Expose
        @SerializedName("new_campus_desc")
        private String new_campus_desc;
        /**
         * Int fields take JSON numbers or numeric strings. A missing key or a JSON null leaves 0,
         * so 0 cannot be told apart from an absent value, and a fraction such as 1.5 makes Gson
         * throw JsonSyntaxException.
         */
        @Expose
        @SerializedName("new_campus_no")
        private int new_campus_no;
        @Expose
        @SerializedName("new_degree_desc")
        private String new_degree_desc;
        @Expose
        @SerializedName("new_degree")
        private int new_degree;
        @Expose
        @SerializedName("new_major_desc")
        private String new_major_desc;
        @Expose
        @SerializedName("new_major_code")
        private int new_major_code;
        @Expose
        @SerializedName("new_faculty_desc")
        private String new_faculty_desc;
        @Expose
        @SerializedName("new_faculty_no")
        private int new_faculty_no;
        @Expose
        @SerializedName("old_campus_desc")
        private String old_campus_desc;
        @Expose
        @SerializedName("old_campus_no")
        private int old_campus_no;
        @Expose
        @SerializedName("old_degree_desc")
        private String old_degree_desc;
        @Expose
        @SerializedName("old_degree_code")
        private int old_degree_code;
        @Expose
        @SerializedName("old_major_desc")
        private String old_major_desc;
        @Expose
        @SerializedName("old_major_code")
        private int old_major_code;
        @Expose
        @SerializedName("old_faculty_desc")
        private String old_faculty_desc;
        @Expose
        @SerializedName("old_faculty_no")
        private int old_faculty_no;
        /**
         * Held as an int, not a boolean. A JSON true or false under is_activated therefore fails
         * to parse instead of mapping to 1 or 0.
         */
        @Expose
        @SerializedName("is_activated")
        private int is_activated;
        /**
         * Numeric status code copied straight from request_status. No meaning is given to its
         * values here, and it reads 0 when absent.
         */
        @Expose
        @SerializedName("request_status")
        private int request_status;
        /**
         * Kept as the raw JSON string. No date parsing or format check happens here, so callers
         * get whatever text the service sent, or null.
         */
        @Expose
        @SerializedName("request_date")
        private String request_date;

        public String getRequest_date() {
            return request_date;
        }

        public void setRequest_date(String request_date) {
            this.request_date = request_date;
        }

        public int getIs_activated() {
            return is_activated;
        }

        public void setIs_activated(int is_activated) {
            this.is_activated = is_activated;
        }

        public int getRequest_status() {
            return request_status;
        }

        public void setRequest_status(int request_status) {
            this.request_status = request_status;
        }

        public String getNew_campus_desc() {
            return new_campus_desc;
        }

        public void setNew_campus_desc(String new_campus_desc) {
            this.new_campus_desc = new_campus_desc;
        }

        public int getNew_campus_no() {
            return new_campus_no;
        }

        public void setNew_campus_no(int new_campus_no) {
            this.new_campus_no = new_campus_no;
        }

        public String getNew_degree_desc() {
            return new_degree_desc;
        }

        public void setNew_degree_desc(String new_degree_desc) {
            this.new_degree_desc = new_degree_desc;
        }

        public int getNew_degree() {
            return new_degree;
        }

        public void setNew_degree(int new_degree) {
            this.new_degree = new_degree;
        }

        public String getNew_major_desc() {
            return new_major_desc;
        }

        public void setNew_major_desc(String new_major_desc) {
            this.new_major_desc = new_major_desc;
        }

        public int getNew_major_code() {
            return new_major_code;
        }

        public void setNew_major_code(int new_major_code) {
            this.new_major_code = new_major_code;
        }

        public String getNew_faculty_desc() {
            return new_faculty_desc;
        }

        public void setNew_faculty_desc(String new_faculty_desc) {
            this.new_faculty_desc = new_faculty_desc;
        }

        public int getNew_faculty_no() {
            return new_faculty_no;
        }

        public void setNew_faculty_no(int new_faculty_no) {
            this.new_faculty_no = new_faculty_no;
        }

        public String getOld_campus_desc() {
            return old_campus_desc;
        }

        public void setOld_campus_desc(String old_campus_desc) {
            this.old_campus_desc = old_campus_desc;
        }

        public int getOld_campus_no() {
            return old_campus_no;
        }

        public void setOld_campus_no(int old_campus_no) {
            this.old_campus_no = old_campus_no;
        }

        public String getOld_degree_desc() {
            return old_degree_desc;
        }

        public void setOld_degree_desc(String old_degree_desc) {
            this.old_degree_desc = old_degree_desc;
        }

        public int getOld_degree_code() {
            return old_degree_code;
        }

        public void setOld_degree_code(int old_degree_code) {
            this.old_degree_code = old_degree_code;
        }

        public String getOld_major_desc() {
            return old_major_desc;
        }

        public void setOld_major_desc(String old_major_desc) {
            this.old_major_desc = old_major_desc;
        }

        public int getOld_major_code() {
            return old_major_code;
        }

        public void setOld_major_code(int old_major_code) {
            this.old_major_code = old_major_code;
        }

        public String getOld_faculty_desc() {
            return old_faculty_desc;
        }

        public void setOld_faculty_desc(String old_faculty_desc) {
            this.old_faculty_desc = old_faculty_desc;
        }

        public int getOld_faculty_no() {
            return old_faculty_no;
        }

        public void setOld_faculty_no(int old_faculty_no) {
            this.old_faculty_no = old_faculty_no;
        }
    }

    /**
     * One element of the links array, holding the href and rel strings. Either one is null when
     * its key is missing.
     */
    public static class Links{
        @Expose
        @SerializedName("href")
        private String href;

        @Expose
        @SerializedName("rel")
        private String rel;


        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getRel() {
            return rel;
        }

        public void setRel(String rel) {
            this.rel = rel;
        }
    }
}
