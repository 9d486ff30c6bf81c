// Stand-in for Google Analytics' HitBuilders (com.google.android.gms.analytics), which Maven does not serve at a
// usable version: builds the hits (screen views, events) that a Tracker records.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {

    static final String HIT_TYPE = "hitType";
    static final String SCREEN_NAME = "screenName";

    private HitBuilders() {
    }

    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put(HIT_TYPE, "screenview");
            return hit;
        }
    }

    public static class EventBuilder {

        private final Map<String, String> hit = new HashMap<>();

        public EventBuilder() {
            hit.put(HIT_TYPE, "event");
        }

        public EventBuilder setCategory(String category) {
            hit.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            hit.put("label", label);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
