// Stand-in for Google Analytics' GoogleAnalytics (com.google.android.gms.analytics), which Maven does not serve
// at a usable version: hands out trackers that send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** The configuration resource (tracking id and such) is not read: nothing is sent anywhere. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
