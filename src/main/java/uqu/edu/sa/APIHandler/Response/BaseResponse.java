package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a response envelope with status, message and a nested data object. Fields are
 * public, so callers may read them directly or through the getters.
 */
public class BaseResponse {

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("data")
    @Expose
    public Data data;

    /**
     * This field has no getter, so the message can be read only by reflection or by Gson itself.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Holds the payload under "data". Every numeric field is an int, so a JSON null or a missing
     * key leaves 0, and 0 cannot be told apart from a real zero.
     */
    public static class Data {
        @SerializedName("content")
        @Expose
        public Content content;

        /**
         * Stays null when the key is absent, so callers must null-check the list before iterating.
         */
        @SerializedName("phrases")
        @Expose
        public List<Phrases> phrases = null;
        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("event_id")
        @Expose
        public int event_id;
        @SerializedName("acl_id")
        @Expose
        public int acl_id;
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("ordering")
        @Expose
        public int ordering;
        @SerializedName("cat_id")
        @Expose
        public int cat_id;
        @SerializedName("site_id")
        @Expose
        public int site_id;
        /**
         * These flags are read as int, not boolean. A JSON true or false here would make Gson
         * throw a parse error.
         */
        @SerializedName("is_press")
        @Expose
        public int is_press;
        @SerializedName("req_pub_hp")
        @Expose
        public int req_pub_hp;
        @SerializedName("is_published")
        @Expose
        public int is_published;
        @SerializedName("reject_reason")
        @Expose
        public String reject_reason;
        @SerializedName("images")
        @Expose
        public String images;
        @SerializedName("main_image")
        @Expose
        public String main_image;
        /**
         * Timestamps are kept as raw strings. Any parsing into dates is left to the caller.
         */
        @SerializedName("created_at")
        @Expose
        public String created_at;
        @SerializedName("created_by")
        @Expose
        public String created_by;
        @SerializedName("updated_at")
        @Expose
        public String updated_at;
        @SerializedName("updated_by")
        @Expose
        public String updated_by;
        @SerializedName("edit_at")
        @Expose
        public String edit_at;
        @SerializedName("start_date")
        @Expose
        public String start_date;
        @SerializedName("end_date")
        @Expose
        public String end_date;
        /**
         * The field name must match the key spelling exactly. Renaming it to match any other
         * spelling would stop the value from binding.
         */
        @SerializedName("hasThump")
        @Expose
        public int hasThump;

        public Content getContent() {
            return content;
        }

        public void setContent(Content content) {
            this.content = content;
        }

    }

    /**
     * Content and Phrases share the same field layout but are separate types. A change to one does
     * not carry over to the other.
     */
    public static class Content {
        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("key_name")
        @Expose
        public String key_name;
        @SerializedName("value")
        @Expose
        public String value;
        @SerializedName("lang_code")
        @Expose
        public String lang_code;
        @SerializedName("reviewed")
        @Expose
        public int reviewed;
        @SerializedName("db_table")
        @Expose
        public String db_table;
        @SerializedName("row_id")
        @Expose
        public int row_id;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }



    public static class  Phrases {
        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("key_name")
        @Expose
        public String key_name;
        @SerializedName("value")
        @Expose
        public String value;
        @SerializedName("lang_code")
        @Expose
        public String lang_code;
        @SerializedName("reviewed")
        @Expose
        public int reviewed;
        @SerializedName("db_table")
        @Expose
        public String db_table;
        @SerializedName("row_id")
        @Expose
        public int row_id;

    }

}
