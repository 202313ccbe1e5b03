package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A member's attendance posted for a council session; the list is the request body.
 */
public class SessionMemeber {

    @SerializedName("employeE_ID")
    @Expose
    private int employeeID;

    @SerializedName("attend")
    @Expose
    private int attend;

    public int getEmployeeID() {
        return employeeID;
    }

    public int getAttend() {
        return attend;
    }

    public void setEmployeeID(int employeeID) {
        this.employeeID = employeeID;
    }

    public void setAttend(int attend) {
        this.attend = attend;
    }
}
