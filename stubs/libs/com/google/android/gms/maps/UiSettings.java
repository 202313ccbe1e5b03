// Stand-in for the Google Maps SDK's UiSettings (the maps client needs the Play services app, not here):
// keeps the switches the app sets; nothing is drawn.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
