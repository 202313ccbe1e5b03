package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the mandates reply. The payload is nested as data_Output, then OutputParameters,
 * then Output, then dataBean[], then data[], and any level can be null if its key is missing.
 */
public class BenefitsMandatesEjadaResponse {

    /**
     * This is read-only, since there is no setter. Gson fills it through reflection.
     */
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The key is case-sensitive: "data_Output" with a capital O. Changing the annotation to
     * "data_output" would leave this field null.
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

    public void setDataOutput(DataOutputEntity dataOutput) {
        this.dataOutput = dataOutput;
    }

    /**
     * Only wraps OutputParameters. A null outputparameters means the whole result is absent, not
     * just empty.
     */
    public static class DataOutputEntity {
        @SerializedName("OutputParameters")
        @Expose
        private OutputparametersEntity outputparameters;

        public OutputparametersEntity getOutputparameters() {
            return outputparameters;
        }

        public void setOutputparameters(OutputparametersEntity outputparameters) {
            this.outputparameters = outputparameters;
        }
    }

    /**
     * Holds the result rows under Output and the query echo under ControlBean. The two are
     * independent, and either can be null.
     */
    public static class OutputparametersEntity {
        @SerializedName("Output")
        @Expose
        private OutputEntity output;
        @SerializedName("ControlBean")
        @Expose
        private ControlbeanEntity controlbean;

        public OutputEntity getOutput() {
            return output;
        }

        public void setOutput(OutputEntity output) {
            this.output = output;
        }

        public ControlbeanEntity getControlbean() {
            return controlbean;
        }

        public void setControlbean(ControlbeanEntity controlbean) {
            this.controlbean = controlbean;
        }
    }

    /**
     * Paging and query values are kept as strings, even though limit and offset look numeric.
     * Callers must parse them and handle an empty or non-numeric value.
     */
    public static class ControlbeanEntity {
        @SerializedName("filter")
        @Expose
        private String filter;
        @SerializedName("fields")
        @Expose
        private String fields;
        @SerializedName("limit")
        @Expose
        private String limit;
        @SerializedName("offset")
        @Expose
        private String offset;
        @SerializedName("sort")
        @Expose
        private String sort;

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getOffset() {
            return offset;
        }

        public void setOffset(String offset) {
            this.offset = offset;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public String getFilter() {
            return filter;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        public String getFields() {
            return fields;
        }

        public void setFields(String fields) {
            this.fields = fields;
        }
    }

    /**
     * The key is "dataBean" in camel case. The list may be null or empty, so callers should check
     * both before indexing element 0.
     */
    public static class OutputEntity {
        @SerializedName("dataBean")
        @Expose
        private List<DataBeanEntity> databean;

        public List<DataBeanEntity> getDatabean() {
            return databean;
        }

        public void setDatabean(List<DataBeanEntity> databean) {
            this.databean = databean;
        }
    }

    /**
     * One result block. statusCode is an int, so a missing status_code reads as 0. The data and
     * years lists stay null when absent.
     */
    public static class DataBeanEntity {
        @SerializedName("status_code")
        @Expose
        private int statusCode;
        @SerializedName("status_message")
        @Expose
        private String statusMessage;
        @SerializedName("data")
        @Expose
        private List<DataEntity> data;
        /**
         * Years arrive as strings, not as ints like yearCode in DataEntity. Comparing the two
         * needs an explicit conversion.
         */
        @SerializedName("years")
        @Expose
        private List<String> years;

        public List<String> getYears() {
            return years;
        }

        public void setYears(List<String> years) {
            this.years = years;
        }

        public String getStatusMessage() {
            return statusMessage;
        }

        public void setStatusMessage(String statusMessage) {
            this.statusMessage = statusMessage;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }
    }

    /**
     * One mandate row. Amounts such as total_sum, mandate_value and trans_value are ints, so a
     * fractional JSON number such as 150.5 fails to parse rather than being truncated. A value
     * above 2147483647 also fails.
     */
    public static class DataEntity {
        @SerializedName("row_num")
        @Expose
        private int rowNum;
        @SerializedName("total_sum")
        @Expose
        private int totalSum;
        @SerializedName("year_code")
        @Expose
        private int yearCode;
        @SerializedName("claim_no")
        @Expose
        private int claimNo;
        /**
         * Kept as a string, unlike claimNo, so values with leading zeros or letters are preserved.
         */
        @SerializedName("mandate_no")
        @Expose
        private String mandateNo;
        @SerializedName("employee_id")
        @Expose
        private String employeeId;
        @SerializedName("mandate_type")
        @Expose
        private String mandateType;
        @SerializedName("mandate_value")
        @Expose
        private int mandateValue;
        /**
         * All dates here are raw strings, so their format comes entirely from the response.
         */
        @SerializedName("payment_date")
        @Expose
        private String paymentDate;
        @SerializedName("mandate_job")
        @Expose
        private String mandateJob;
        @SerializedName("end_date")
        @Expose
        private String endDate;
        @SerializedName("start_date")
        @Expose
        private String startDate;
        @SerializedName("inbox_no")
        @Expose
        private String inboxNo;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("inbox_date")
        @Expose
        private String inboxDate;
        @SerializedName("trans_value")
        @Expose
        private int transValue;
        @SerializedName("status_flag")
        @Expose
        private int statusFlag;
        /**
         * A missing attachment_no reads as 0, so a real zero cannot be told apart from an absent
         * value.
         */
        @SerializedName("attachment_no")
        @Expose
        private int attachmentNo;

        public int getYearCode() {
            return yearCode;
        }

        public void setYearCode(int yearCode) {
            this.yearCode = yearCode;
        }

        public int getTransValue() {
            return transValue;
        }

        public void setTransValue(int transValue) {
            this.transValue = transValue;
        }

        public int getTotalSum() {
            return totalSum;
        }

        public void setTotalSum(int totalSum) {
            this.totalSum = totalSum;
        }

        public int getStatusFlag() {
            return statusFlag;
        }

        public void setStatusFlag(int statusFlag) {
            this.statusFlag = statusFlag;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public int getRowNum() {
            return rowNum;
        }

        public void setRowNum(int rowNum) {
            this.rowNum = rowNum;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public void setPaymentDate(String paymentDate) {
            this.paymentDate = paymentDate;
        }

        public int getMandateValue() {
            return mandateValue;
        }

        public void setMandateValue(int mandateValue) {
            this.mandateValue = mandateValue;
        }

        public String getMandateType() {
            return mandateType;
        }

        public void setMandateType(String mandateType) {
            this.mandateType = mandateType;
        }

        public String getMandateNo() {
            return mandateNo;
        }

        public void setMandateNo(String mandateNo) {
            this.mandateNo = mandateNo;
        }

        public String getMandateJob() {
            return mandateJob;
        }

        public void setMandateJob(String mandateJob) {
            this.mandateJob = mandateJob;
        }

        public String getInboxNo() {
            return inboxNo;
        }

        public void setInboxNo(String inboxNo) {
            this.inboxNo = inboxNo;
        }

        public String getInboxDate() {
            return inboxDate;
        }

        public void setInboxDate(String inboxDate) {
            this.inboxDate = inboxDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public int getClaimNo() {
            return claimNo;
        }

        public void setClaimNo(int claimNo) {
            this.claimNo = claimNo;
        }

        public int getAttachmentNo() {
            return attachmentNo;
        }

        public void setAttachmentNo(int attachmentNo) {
            this.attachmentNo = attachmentNo;
        }
    }
}
