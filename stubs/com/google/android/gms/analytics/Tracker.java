// Stand-in for Google Analytics' Tracker (com.google.android.gms.analytics), which Maven does not serve at a
// usable version: it takes the screen name and the hits and sends nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    private String screenName;

    Tracker() {
    }

    public synchronized String getScreenName() {
        return screenName;
    }

    public synchronized void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
    }
}
