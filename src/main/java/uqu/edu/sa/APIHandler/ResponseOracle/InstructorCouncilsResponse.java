/*
 * Holds one council membership record as flat JSON, not wrapped in a data list. It carries the
 * council id, name, description, end date and type code, the member's role id and name, the
 * employee id, and a message string.
 */
package uqu.edu.sa.APIHandler.ResponseOracle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstructorCouncilsResponse {


    /**
     * Keys use mixed case such as "counciL_ID" and must match the JSON exactly, because Gson
     * matches names case-sensitively. The id, type code, role id and employee id read 0 when
     * missing.
     */
    @SerializedName("counciL_ID")
    @Expose
    private int councilId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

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

    @SerializedName("employeE_ID")
    @Expose
    private int employeeId;

    @SerializedName("message")
    @Expose
    private String message;


    public int getCouncilId() {
        return councilId;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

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

    public int getEmployeeId() {
        return employeeId;
    }
}
