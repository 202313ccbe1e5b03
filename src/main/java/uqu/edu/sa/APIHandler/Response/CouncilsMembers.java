/*
 * Maps the JSON reply listing council members: status, message and an array of member records with
 * role, duty order, attendance, date and employee fields. Records can also be built directly
 * through the constructor, which fills the employee, role, order and attendance count along with a
 * council id that has no Gson annotation.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouncilsMembers {


    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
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

    public static class Data {

        /**
         * Two keys, attended as a number and attend as a boolean, are kept apart; getAttended()
         * and getAttend() return them separately.
         */
        @Expose
        @SerializedName("attended")
        private int attended;
        @Expose
        @SerializedName("attend")
        private boolean attend;
        /**
         * starT_TDATE and enD_TDATE are read as ints while starT_DATE is a string; key casing must
         * match exactly or the field keeps 0 or null.
         */
        @Expose
        @SerializedName("starT_TDATE")
        private int startTdate;
        @Expose
        @SerializedName("starT_DATE")
        private String startDate;
        @Expose
        @SerializedName("enD_TDATE")
        private int endTdate;

        @Expose
        @SerializedName("dutY_ORDER")
        private int dutyOrder;
        @Expose
        @SerializedName("rolE_NAME")
        private String rolE_NAME;
        int councilId;

        /**
         * Leaves attend false, startTdate and endTdate 0 and startDate null, since it takes no
         * values for them; Gson builds parsed instances without running it.
         */
        public Data(int dutyOrder, int attended, String employeeName, String email, int employeeId, String rolE_NAME, int councilId) {
            this.dutyOrder = dutyOrder;
            this.attended = attended;
            this.employeeName = employeeName;
            this.email = email;
            this.employeeId = employeeId;
            this.rolE_NAME = rolE_NAME;
            this.councilId = councilId;
        }

        public int getCouncilId() {
            return councilId;
        }

        public void setCouncilId(int councilId) {
            this.councilId = councilId;
        }

        public String getRolE_NAME() {
            return rolE_NAME;
        }

        public int getDutyOrder() {
            return dutyOrder;
        }

        public int getEndTdate() {
            return endTdate;
        }

        public int getStartTdate() {
            return startTdate;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getAttended() {
            return attended;
        }

        public boolean getAttend() {
            return attend;
        }

        /**
         * Declared after the getters; declaration order affects neither Gson's name-based matching
         * nor the constructor above, which assigns them.
         */
        @Expose
        @SerializedName("employeE_NAME")
        private String employeeName;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("employeE_ID")
        private int employeeId;


        public String getEmployeeName() {
            return employeeName;
        }

        public String getEmail() {
            return email;
        }

        public int getEmployeeId() {
            return employeeId;
        }
    }
}
