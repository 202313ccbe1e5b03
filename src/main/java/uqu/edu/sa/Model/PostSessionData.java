/*
 * Immutable pair of strings that Gson maps to the JSON keys roleID and councilID; it is built once
 * through the constructor and read through two getters.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostSessionData {

    /**
     * The annotation, not the field name, fixes the JSON key, so renaming the field leaves the key
     * as roleID.
     */
    @SerializedName("roleID")
    @Expose
    private String roleid;

    @SerializedName("councilID")
    @Expose
    private String councilid;

    public PostSessionData(String roleid, String councilid) {
        this.roleid = roleid;
        this.councilid = councilid;
    }

    public String getRoleid() {
        return roleid;
    }
    public String getCouncilid() {
        return councilid;
    }
}
