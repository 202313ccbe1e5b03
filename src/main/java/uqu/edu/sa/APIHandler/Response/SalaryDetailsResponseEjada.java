/*
 * Maps the salary details reply onto nested objects that Gson fills from the JSON. To reach an
 * amount, a caller walks getDataOutput, getOutputparameters and getOutput, then takes a dataBean
 * entry and reads its data list. Each level is null when its key is absent, so every step of that
 * walk needs a null check. Any list may also be empty. The types share no state; they only hold
 * what Gson puts in.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the salary details reply of the Ejada service, nested as data_Output,
 * OutputParameters, Output, dataBean[], data[] like BenefitsMandatesEjadaResponse.
 */
public class SalaryDetailsResponseEjada {

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the data_Output key is missing, for example on a reply that carries only a
     * message.
     */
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

        @SerializedName("dataBean")
        @Expose
        private List<DataBeanEntity> databean;

        /**
         * Returns the list Gson built, not a copy, so a change made by a caller shows in this
         * object.
         */
        public List<DataBeanEntity> getDatabean() {
            return databean;
        }
    }

    public static class DataBeanEntity {

        /**
         * Kept as a String. Gson also accepts a JSON number here and stores its text.
         */
        @SerializedName("status_code")
        @Expose
        private String statusCode;

        @SerializedName("data")
        @Expose
        private List<DataEntity> data;

        public String getStatusCode() {
            return statusCode;
        }

        public List<DataEntity> getData() {
            return data;
        }
    }

    public static class DataEntity {

        /**
         * Read as a double, so an amount such as 1234.56 keeps its fraction. A missing key leaves
         * 0.0, which cannot be told apart from a real zero.
         */
        @SerializedName("trans_amount")
        @Expose
        private double transAmount;

        @SerializedName("all_ded_name")
        @Expose
        private String allDedName;

        @SerializedName("trans_type_desc")
        @Expose
        private String transTypeDesc;

        /**
         * A missing key leaves 0, the same as an explicit type 0.
         */
        @SerializedName("trans_type")
        @Expose
        private int transType;

        public double getTransAmount() {
            return transAmount;
        }

        public String getAllDedName() {
            return allDedName;
        }

        public String getTransTypeDesc() {
            return transTypeDesc;
        }

        public int getTransType() {
            return transType;
        }
    }
}
