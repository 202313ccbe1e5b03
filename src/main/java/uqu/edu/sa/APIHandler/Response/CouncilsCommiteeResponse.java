/*
 * Gson fills data with the user's councils and table with the status names. Offline loaders build
 * the same objects through the constructors, and both classes are Serializable so the objects can
 * be passed through Java serialization. A row's sessionStatusId is the key used to find its name
 * in table.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for the user's councils and committees, with the names of the session statuses under
 * table.
 */
public class CouncilsCommiteeResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<Data> data;

    /**
     * The list to search by sessionStatusId to turn a Data row's status id into a name; it may be
     * null when the reply has no table.
     */
    @SerializedName("table")
    @Expose
    private List<Table> table;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public List<Table> getTable() {
        return table;
    }

    /**
     * One council or committee of the user with the user's role and its latest session;
     * council_type_code tells councils from committees. The constructor takes the values in the
     * order the offline loaders read them.
     */
    public static class Data implements Serializable {

        /**
         * The odd capitals in these JSON names must stay exactly as they are, because Gson matches
         * keys case-sensitively, and any change would leave the field at 0 or null.
         */
        @SerializedName("counciL_ORDER")
        @Expose
        private int councilOrder;

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("sessioN_STATUS_ID")
        @Expose
        private int sessionStatusId;

        @SerializedName("sessioN_ID")
        @Expose
        private int sessionId;

        @SerializedName("sessioN_DATE")
        @Expose
        private String sessionDate;

        @SerializedName("counciL_ID")
        @Expose
        private int councilId;

        @SerializedName("description")
        @Expose
        private String description;

        @SerializedName("starT_DATE")
        @Expose
        private String startDate;

        @SerializedName("enD_DATE")
        @Expose
        private String endDate;

        @SerializedName("counciL_TYPE_CODE")
        @Expose
        private int councilTypeCode;

        @SerializedName("rolE_ID")
        @Expose
        private int roleId;

        @SerializedName("rolE_NAME")
        @Expose
        private String roleName;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("emP_ID")
        @Expose
        private int empId;

        /**
         * The fourteen arguments mix ints and Strings, so swapping two of the same type, such as
         * sessionId and councilId, still compiles but stores wrong data. Gson does not call this
         * constructor when parsing, so it runs only for rows built in code.
         */
        public Data(int councilOrder, String title, int sessionStatusId, int sessionId, String sessionDate, int councilId, String description, String startDate, String endDate, int councilTypeCode, int roleId, String roleName, String name, int empId) {
            this.councilOrder = councilOrder;
            this.title = title;
            this.sessionStatusId = sessionStatusId;
            this.sessionId = sessionId;
            this.sessionDate = sessionDate;
            this.councilId = councilId;
            this.description = description;
            this.startDate = startDate;
            this.endDate = endDate;
            this.councilTypeCode = councilTypeCode;
            this.roleId = roleId;
            this.roleName = roleName;
            this.name = name;
            this.empId = empId;
        }

        public int getCouncilOrder() {
            return councilOrder;
        }

        public String getTitle() {
            return title;
        }

        public int getSessionStatusId() {
            return sessionStatusId;
        }

        public int getSessionId() {
            return sessionId;
        }

        public String getSessionDate() {
            return sessionDate;
        }

        public int getCouncilId() {
            return councilId;
        }

        public String getDescription() {
            return description;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        /**
         * Compare this code, not the title, to tell councils from committees.
         */
        public int getCouncilTypeCode() {
            return councilTypeCode;
        }

        public int getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getName() {
            return name;
        }

        public int getEmpId() {
            return empId;
        }
    }

    /**
     * The name of a session status.
     */
    public static class Table implements Serializable {

        @SerializedName("statuS_NAME")
        @Expose
        private String statusName;

        @SerializedName("sessioN_STATUS_ID")
        @Expose
        private int sessionStatusId;

        /**
         * Used when the status names are rebuilt in code instead of parsed.
         */
        public Table(String statusName, int sessionStatusId) {
            this.statusName = statusName;
            this.sessionStatusId = sessionStatusId;
        }

        public String getStatusName() {
            return statusName;
        }

        public int getSessionStatusId() {
            return sessionStatusId;
        }
    }
}
