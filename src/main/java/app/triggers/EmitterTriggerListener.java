/*
 * Adapts Firebase In-App Messaging programmatic trigger callbacks into an RxJava Flowable by
 * forwarding each trigger string to a stored emitter.
 */
package app.triggers;

import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;

import io.reactivex.FlowableEmitter;

public final class EmitterTriggerListener implements ProgramaticContextualTriggers.Listener {

    /**
     * Set once in the constructor and exposed publicly.
     */
    public final FlowableEmitter<String> emitter;

    public EmitterTriggerListener(FlowableEmitter<String> e) {
        this.emitter = e;
    }

    // Passes each programmatic trigger on to the stream.
    @Override
    public void onEventTrigger(String trigger) {
        emitter.onNext(trigger);
    }
}
