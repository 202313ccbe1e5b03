/*
 * Gson maps the council-benefits reply into nested holder classes that only pass the next level
 * down. To reach the rows, callers walk
 * getDataOutput().getOutputparameters().getOutput().getDatabean(), and any of these returns null
 * when its key is missing. Each dataBean carries a status code, the list of years, and the session
 * rows. The rows have setters, so code may change them after parsing.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the council benefits reply of the Ejada service, nested as data_Output,
 * OutputParameters, Output, dataBean[], data[] like BenefitsMandatesEjadaResponse.
 */
public class BenefitsCouncilsEjadaResponse {

    /**
     * Sits beside data_Output rather than inside it, so it can be read even when the nested output
     * is missing.
     */
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data_Output")
    @Expose
    private DataOutputEntity dataOutput;

    public String getMessage() {
        return message;
    }

    public DataOutputEntity getDataOutput() {
        return dataOutput;
    }

    public static class DataOutputEntity {

        @SerializedName("OutputParameters")
        @Expose
        private OutputparametersEntity outputparameters;

        public OutputparametersEntity getOutputparameters() {
            return outputparameters;
        }
    }

    public static class OutputparametersEntity {

        @SerializedName("Output")
        @Expose
        private OutputEntity output;

        public OutputEntity getOutput() {
            return output;
        }
    }

    public static class OutputEntity {

        /**
         * A list, so the status code and rows belong to each bean; a caller that reads only index
         * 0 must check for an empty list first.
         */
        @SerializedName("dataBean")
        @Expose
        private List<DataBeanEntity> databean;

        public List<DataBeanEntity> getDatabean() {
            return databean;
        }
    }

    /**
     * statusCode is a String here ("1" is success), unlike the int of the mandates reply.
     */
    public static class DataBeanEntity {

        @SerializedName("status_code")
        @Expose
        private String statusCode;

        /**
         * Strings, the same type as DataEntity.year, so a row can be matched to a year with
         * equals.
         */
        @SerializedName("years")
        @Expose
        private List<String> years;

        @SerializedName("data")
        @Expose
        private List<DataEntity> data;

        public String getStatusCode() {
            return statusCode;
        }

        public List<String> getYears() {
            return years;
        }

        public List<DataEntity> getData() {
            return data;
        }
    }

    public static class DataEntity {

        /**
         * Gson reads a JSON integer or a numeric string here; a fractional value such as 1.5 makes
         * parsing fail, and a missing value leaves 0.
         */
        @SerializedName("session_value")
        @Expose
        private int sessionValue;

        @SerializedName("name")
        @Expose
        private String name;

        /**
         * Kept as the raw text of the reply; no value is checked here.
         */
        @SerializedName("session_type")
        @Expose
        private String sessionType;

        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("year")
        @Expose
        private String year;

        public int getSessionValue() {
            return sessionValue;
        }

        /**
         * The setters change only this parsed copy, not anything on the server.
         */
        public void setSessionValue(int sessionValue) {
            this.sessionValue = sessionValue;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSessionType() {
            return sessionType;
        }

        public void setSessionType(String sessionType) {
            this.sessionType = sessionType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
