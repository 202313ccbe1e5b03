/*
 * Holds the organisations with their map places as a list of OrganizationLocation objects. Gson
 * fills their fields from the JSON by that class's own mapping.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import uqu.edu.sa.Model.OrganizationLocation;

/**
 * Gson model for the university's organisations and their places on the map.
 */
public class OrganizationsLocationResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Read from organizationLocations, not from data as in most replies, so the key must match
     * exactly or the list stays null.
     */
    @SerializedName("organizationLocations")
    @Expose
    private List<OrganizationLocation> organizationLocations;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<OrganizationLocation> getOrganizationLocations() {
        return organizationLocations;
    }
}
