/*
 * Holds a salaries reply whose data sits four levels deep: DataOutputEntity,
 * OutputparametersEntity, OutputEntity, then a list of DataBeanEntity. Each DataBeanEntity holds a
 * status code, a list of years and the month rows. Each getter returns one level, so a caller
 * walks getDataOutput, getOutputparameters, getOutput and getDatabean in that order. Any missing
 * key ends the chain with null, so each step needs a null check. There is no top-level status key,
 * only message.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the salaries reply of the Ejada service, nested as data_Output, OutputParameters,
 * Output, dataBean[], data[] like BenefitsMandatesEjadaResponse.
 */
public class SalariesEjadaResponse {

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

        /**
         * The key is OutputParameters with a capital O, and Gson matches it exactly.
         */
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
         * The Java name databean differs in case from the key dataBean; only the annotation ties
         * them together.
         */
        @SerializedName("dataBean")
        @Expose
        private List<DataBeanEntity> databean;

        public List<DataBeanEntity> getDatabean() {
            return databean;
        }
    }

    public static class DataBeanEntity {

        @SerializedName("status_code")
        @Expose
        private String statusCode;

        /**
         * The years come as text, while each salary row's year is an int, so comparing the two
         * needs a conversion.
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
         * The month number as an int, or 0 if the key is missing.
         */
        @SerializedName("month")
        @Expose
        private int month;

        @SerializedName("year")
        @Expose
        private int year;

        /**
         * Read as a double, so a JSON number such as 5250.75 keeps its fraction; no rounding
         * happens here.
         */
        @SerializedName("net_salary")
        @Expose
        private double netSalary;

        @SerializedName("basic_salary")
        @Expose
        private double basicSalary;

        @SerializedName("bank")
        @Expose
        private String bank;

        @SerializedName("account_no")
        @Expose
        private String accountNo;

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }

        public double getNetSalary() {
            return netSalary;
        }

        public double getBasicSalary() {
            return basicSalary;
        }

        public String getBank() {
            return bank;
        }

        public String getAccountNo() {
            return accountNo;
        }
    }
}
