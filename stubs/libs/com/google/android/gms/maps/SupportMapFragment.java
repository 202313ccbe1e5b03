// Stand-in for the Google Maps SDK's SupportMapFragment (the maps client draws only through the Play
// services app, a host that is not here): an androidx Fragment with an empty view whose getMapAsync
// hands its GoogleMap to the callback on the main thread once the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        map = new GoogleMap(view);
        deliver();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (map != null) {
            deliver();
        }
    }

    private void deliver() {
        final GoogleMap ready = map;
        for (final OnMapReadyCallback callback : waiting) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapReady(ready);
                }
            });
        }
        waiting.clear();
    }
}
