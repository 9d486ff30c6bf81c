/*
 * Checks that triggers reach the stream in the order sent and do not end it.
 */
package app.triggers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;
import org.junit.Test;

public class EmitterTriggerListenerTest {

    private EmitterTriggerListener listener;

    @Test
    public void passesEachTriggerOnToItsStream() {
        // test() subscribes at once, which runs create's lambda, so listener is set before the
        // triggers below; BUFFER keeps the values for the subscriber.
        TestSubscriber<String> stream = Flowable.<String>create(
                emitter -> listener = new EmitterTriggerListener(emitter), BackpressureStrategy.BUFFER).test();

        listener.onEventTrigger("first_launch");
        listener.onEventTrigger("card_added");

        stream.assertValues("first_launch", "card_added").assertNotComplete();
    }
}
