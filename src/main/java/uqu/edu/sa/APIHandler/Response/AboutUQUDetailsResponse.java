/*
 * Gson reads a page reply into three nested objects, and callers reach the HTML through
 * getData().getPageContent().getValue().
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one CMS page; the page's HTML is in page_content.value.
 */
public class AboutUQUDetailsResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply has no data object, for example on an error status, so check it before
     * chaining into the page content.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("page_content")
        @Expose
        private PageContent pageContent;

        public PageContent getPageContent() {
            return pageContent;
        }
    }

    /**
     * Declared beside Data rather than inside it, yet it is reached only through Data.pageContent.
     */
    public static class PageContent {

        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }
    }
}
