// Stand-in for the Google Maps SDK's CameraUpdate (the maps client needs the Play services app, not here):
// either a camera position, or bounds to fit into the map with a padding in pixels.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final CameraPosition position;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding) {
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }
}
