/*
 * Maps a JSON reply about a student's thesis record: supervisor and assistant supervisor names,
 * thesis title, registration and discussion semesters, and session numbers and dates for the
 * discussion, deanship, college and print permission. Top-level message, status, links and data
 * map by @SerializedName keys. There are only getters, so values come from parsing alone, with
 * missing keys left null or 0.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentScientificMessagesResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("links")
    private List<Links> links;

    /**
     * Null if the reply has no data key.
     */
    @Expose
    @SerializedName("data")
    private List<Data> data;

    public String getMessage() {
        return message;
    }


    public String getStatus() {
        return status;
    }


    public List<Links> getLinks() {
        return links;
    }


    public List<Data> getData() {
        return data;
    }

    /**
     * An href and rel pair from the links array.
     */
    public static class Links {
        @Expose
        @SerializedName("href")
        private String href;
        @Expose
        @SerializedName("rel")
        private String rel;

        public String getHref() {
            return href;
        }


        public String getRel() {
            return rel;
        }

    }

    /**
     * One thesis row. All keys are lowercase run-together words, matched exactly as spelled,
     * including assissupervisor and colleagesessionno.
     */
    public static class Data {
        @Expose
        @SerializedName("supervisor")
        private String supervisor;
        @Expose
        @SerializedName("assissupervisor")
        private String assissupervisor;
        /**
         * regsemester is an int while discusssemester is a String. The same kind of value arrives
         * in two Java types, and a non-numeric regsemester would fail to parse.
         */
        @Expose
        @SerializedName("regsemester")
        private int regsemester;
        /**
         * discusssessionno is an int, but the other session numbers below are Strings. Only this
         * one fails on non-numeric text, and it reads 0 when absent.
         */
        @Expose
        @SerializedName("discusssessionno")
        private int discusssessionno;
        @Expose
        @SerializedName("discusssemester")
        private String discusssemester;
        /**
         * Dates are kept as raw strings with no parsing, so their format is whatever the service
         * sends.
         */
        @Expose
        @SerializedName("discussapprovaldate")
        private String discussapprovaldate;
        @Expose
        @SerializedName("deanshipsessionno")
        private String deanshipsessionno;
        @Expose
        @SerializedName("deanshipsessiondate")
        private String deanshipsessiondate;
        @Expose
        @SerializedName("colleagesessionno")
        private String colleagesessionno;
        @Expose
        @SerializedName("colleagesessiondate")
        private String colleagesessiondate;
        @Expose
        @SerializedName("printpermissionno")
        private String printpermissionno;
        @Expose
        @SerializedName("printpermissiondate")
        private String printpermissiondate;
        /**
         * An int, so a JSON number outside the int range, or a non-numeric string, makes Gson
         * throw JsonSyntaxException.
         */
        @Expose
        @SerializedName("studentid")
        private int studentid;
        @Expose
        @SerializedName("thesistitle")
        private String thesistitle;
        @Expose
        @SerializedName("row_num")
        private int rowNum;

        public int getRowNum() {
            return rowNum;
        }

        public String getPrintpermissiondate() {
            return printpermissiondate;
        }

        public String getPrintpermissionno() {
            return printpermissionno;
        }

        public String getDiscussapprovaldate() {
            return discussapprovaldate;
        }

        public String getDiscusssemester() {
            return discusssemester;
        }

        public int getDiscusssessionno() {
            return discusssessionno;
        }

        public String getDeanshipsessiondate() {
            return deanshipsessiondate;
        }

        public String getColleagesessiondate() {
            return colleagesessiondate;
        }

        public String getColleagesessionno() {
            return colleagesessionno;
        }


        public String getDeanshipsessionno() {
            return deanshipsessionno;
        }

        public int getRegsemester() {
            return regsemester;
        }


        public String getAssissupervisor() {
            return assissupervisor;
        }


        public String getSupervisor() {
            return supervisor;
        }


        public String getThesistitle() {
            return thesistitle;
        }


        public int getStudentid() {
            return studentid;
        }


    }
}
