/*
 * Gson maps the nested organizationLoc object to OrganizationLoc. getOrganizationLoc therefore
 * returns null when that object is absent, and callers must check it before reading coordinates.
 */
package uqu.edu.sa.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One organisation of the university and its place, latitude and longitude as text.
 */
public class OrganizationLocation {

    @SerializedName("organizationName")
    @Expose
    private String organizationName;

    @SerializedName("organizationLoc")
    @Expose
    private OrganizationLoc organizationLoc;

    public String getOrganizationName() {
        return organizationName;
    }

    public OrganizationLoc getOrganizationLoc() {
        return organizationLoc;
    }

    public static class OrganizationLoc {

        /**
         * Coordinates stay strings, so a caller must parse them: Double.parseDouble("12.5") gives
         * 12.5, and the call throws on null or non-numeric text.
         */
        @SerializedName("lat")
        @Expose
        private String lat;

        @SerializedName("lng")
        @Expose
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
