// Stand-in for Firebase In-App Messaging's ProgramaticContextualTriggers (firebase-inappmessaging), which
// Maven does not serve here: only its Listener, which app/triggers/EmitterTriggerListener implements.
package com.google.firebase.inappmessaging.internal;

public class ProgramaticContextualTriggers {

    /** Told of each trigger event, by name. */
    public interface Listener {
        void onEventTrigger(String trigger);
    }
}
