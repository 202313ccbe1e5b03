// Stand-in for Google Analytics' Tracker (an analytics service, not served here): it records each hit it
// is given, with its tracking id and the current screen name, and sends nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final String trackingId;
    private final List<Map<String, String>> sentHits = new ArrayList<>();
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put("&tid", trackingId);
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        sentHits.add(hit);
    }
}
