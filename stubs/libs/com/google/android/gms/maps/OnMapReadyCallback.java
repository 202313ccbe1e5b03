// Stand-in for the Google Maps SDK's OnMapReadyCallback (the maps client needs the Play services app, not here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
