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
     * One council or committee of the user with the user's role and its latest session. The
     * constructor takes the values in the order the offline loaders read them.
     */
    public static class Data implements Serializable {

        @SerializedName("counciL_ORDER")
        @Expose
        private int council_order;

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("sessioN_STATUS_ID")
        @Expose
        private int session_status_id;

        @SerializedName("sessioN_ID")
        @Expose
        private int session_id;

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
        private int council_type_code;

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
        private int emp_id;

        public Data(int council_order, String title, int session_status_id, int session_id, String sessionDate, int councilId, String description, String startDate, String endDate, int council_type_code, int roleId, String roleName, String name, int emp_id) {
            this.council_order = council_order;
            this.title = title;
            this.session_status_id = session_status_id;
            this.session_id = session_id;
            this.sessionDate = sessionDate;
            this.councilId = councilId;
            this.description = description;
            this.startDate = startDate;
            this.endDate = endDate;
            this.council_type_code = council_type_code;
            this.roleId = roleId;
            this.roleName = roleName;
            this.name = name;
            this.emp_id = emp_id;
        }

        public String getTitle() {
            return title;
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

        public int getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getName() {
            return name;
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
