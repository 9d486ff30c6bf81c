// Stand-in for Google Analytics' Tracker (com.google.android.gms.analytics), which Maven does not serve at a
// usable version: records each hit sent, with the screen name set at that time, in memory; sends nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final List<Map<String, String>> sentHits = new ArrayList<>();
    private String screenName;

    Tracker() {
    }

    public synchronized String getScreenName() {
        return screenName;
    }

    public synchronized void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> recorded = new HashMap<>(hit);
        if (screenName != null) {
            recorded.put(HitBuilders.SCREEN_NAME, screenName);
        }
        sentHits.add(recorded);
    }
}
