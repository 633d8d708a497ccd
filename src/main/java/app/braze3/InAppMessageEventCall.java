/*
 * Keeps an InAppMessageEvent with an id, and invoke passes only the event, with no Braze instance,
 * to one of two Braze static methods picked by the id.
 */
package app.braze3;

import com.braze.Braze;
import com.braze.events.InAppMessageEvent;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class InAppMessageEventCall implements Function0 {
    public final int id;
    public final InAppMessageEvent event;

    public InAppMessageEventCall(InAppMessageEvent event, int id) {
        this.id = id;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Braze.s1(this.event);
            // Any id but 0.
            default:
                return Braze.r1(this.event);
        }
    }
}
