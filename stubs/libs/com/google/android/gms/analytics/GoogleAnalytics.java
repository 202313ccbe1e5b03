// Stand-in for Google Analytics' GoogleAnalytics (an analytics service, not served here): hands out the
// Trackers that record the hits the app sends.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
