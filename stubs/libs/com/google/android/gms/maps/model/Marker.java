// Stand-in for the Google Maps SDK's Marker (the maps client needs the Play services app, not here): a
// marker that GoogleMap.addMarker placed, with its position and title.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        // Fixed at creation; the Maps SDK's Marker has setters.
        this.position = options.position;
        this.title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
