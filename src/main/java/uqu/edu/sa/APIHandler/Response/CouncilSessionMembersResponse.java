/*
 * Maps the JSON reply listing the members of a council session: status, message, a lastUpdate
 * string and an array of member records. Each record takes attendance, employee and member-status
 * values from annotated keys, while council_id and session_id carry no Gson annotations and are
 * filled through the constructor or setters.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouncilSessionMembersResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Kept as the raw string from the JSON; nothing here parses it as a date.
     */
    @Expose
    @SerializedName("lastUpdate")
    private String lastupdate;
    @Expose
    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getLastupdate() {
        return lastupdate;
    }


    public static class Data {
        @Expose
        @SerializedName("attend")
        private int attend;
        /**
         * Key casing must match exactly: "employeE_ID": 42 gives getEmployeeid() 42, while
         * "employee_id" leaves it 0.
         */
        @Expose
        @SerializedName("employeE_ID")
        private int employeeid;
        @Expose
        @SerializedName("employeeName")
        private String employeename;
        int council_id;
        int session_id;
        @Expose
        @SerializedName("memberStatus")
        private int memberStatus;
        @Expose
        @SerializedName("memberStatusName")
        private String memberStatusName;


        /**
         * Fills every field, including the two ids not tied to an annotated key; Gson builds
         * parsed instances without running it, since the class has no no-arg constructor.
         */
        public Data(int attend, int employeeid, String employeename, int council_id, int session_id, int memberStatus, String memberStatusName) {
            this.attend = attend;
            this.employeeid = employeeid;
            this.employeename = employeename;
            this.council_id = council_id;
            this.session_id = session_id;
            this.memberStatus = memberStatus;
            this.memberStatusName = memberStatusName;
        }


        public String getMemberStatusName() {
            return memberStatusName;
        }

        public void setMemberStatusName(String memberStatusName) {
            this.memberStatusName = memberStatusName;
        }

        public int getMemberStatus() {
            return memberStatus;
        }

        public void setMemberStatus(int memberStatus) {
            this.memberStatus = memberStatus;
        }

        public int getCouncil_id() {
            return council_id;
        }

        public void setCouncil_id(int council_id) {
            this.council_id = council_id;
        }

        public int getSession_id() {
            return session_id;
        }

        public void setSession_id(int session_id) {
            this.session_id = session_id;
        }

        public int getAttend() {
            return attend;
        }

        public void setAttend(int attend) {
            this.attend = attend;
        }

        /**
         * Employee id and name have getters but no setters, so after construction they change only
         * through parsing.
         */
        public int getEmployeeid() {
            return employeeid;
        }

        public String getEmployeename() {
            return employeename;
        }


    }
}
