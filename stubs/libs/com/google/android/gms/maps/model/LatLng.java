// Stand-in for the Google Maps SDK's LatLng (the maps client needs the Play services app, not here).
package com.google.android.gms.maps.model;

/**
 * Unlike the Maps SDK's LatLng, equals and hashCode are not overridden.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    /** Latitude is clamped to [-90, 90] and longitude wrapped into [-180, 180), as the real one does. */
    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        this.longitude = longitude >= -180.0 && longitude < 180.0
                ? longitude : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
