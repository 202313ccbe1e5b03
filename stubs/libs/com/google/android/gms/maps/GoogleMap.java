// Stand-in for the Google Maps SDK's GoogleMap (the maps client draws only through the Play services app,
// a host that is not here): a map that keeps its markers, camera, settings and listeners and draws
// nothing. It counts as loaded once its view has been laid out. getMarkers and clickMarker stand for
// what a user sees and taps on a real map.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    private static final float MAX_ZOOM = 21f;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final View view;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0f, 0f, 0f);
    private OnMarkerClickListener markerClickListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** A tap on the marker: the listener first; unless it consumes the tap, the camera centres on it. */
    public void clickMarker(Marker marker) {
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
            // No info window opens here; on a real map the default tap also shows the marker's
            // info window.
            camera = new CameraPosition(marker.getPosition(), camera.zoom, camera.tilt, camera.bearing);
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    /** Moves the camera at once; the callback hears the end of the move on the main thread. */
    public void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        camera = update.position != null ? update.position : fit(update.bounds, update.padding);
        // onCancel is never called in this stub; a real map calls it when another camera move
        // interrupts the animation.
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            });
        }
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback == null) {
            return;
        }
        if (view.isLaidOut()) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                v.removeOnLayoutChangeListener(this);
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onMapLoaded();
                    }
                });
            }
        });
    }

    /** The camera that shows the bounds in the map's size less the padding (Web Mercator, 256 dp tiles). */
    private CameraPosition fit(LatLngBounds bounds, int padding) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new IllegalStateException("Map size can't be 0: the map view has not been laid out yet");
        }
        int width = view.getWidth() - 2 * padding;
        int height = view.getHeight() - 2 * padding;
        float density = view.getResources().getDisplayMetrics().density;
        double spanX = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
        double spanY = mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude);
        double zoomX = spanX > 0 ? log2(Math.max(width, 1) / density / (256 * spanX)) : MAX_ZOOM;
        double zoomY = spanY > 0 ? log2(Math.max(height, 1) / density / (256 * spanY)) : MAX_ZOOM;
        float zoom = (float) Math.max(0, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        return new CameraPosition(bounds.getCenter(), zoom, camera.tilt, camera.bearing);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
