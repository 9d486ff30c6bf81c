// Stand-in for Google Analytics' HitBuilders (com.google.android.gms.analytics), which Maven does not serve at a
// usable version: builds the hits (screen views, events) that a Tracker takes.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {

    private HitBuilders() {
    }

    public static class ScreenViewBuilder {

        /**
         * Gives an empty map, whereas the library's builder already carries the screen-view hit
         * type.
         */
        public Map<String, String> build() {
            return new HashMap<>();
        }
    }

    public static class EventBuilder {

        private final Map<String, String> hit = new HashMap<>();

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
