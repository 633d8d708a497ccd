/*
 * Binds a Braze instance to an InAppMessageEvent under an id, and invoke forwards the pair,
 * instance first, to one of two Braze static methods picked by that id.
 */
package app.braze3;

import com.braze.Braze;
import com.braze.events.InAppMessageEvent;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class BrazeEventCall implements Function0 {
    public final int id;
    public final Braze braze;
    public final InAppMessageEvent event;

    public BrazeEventCall(Braze braze, InAppMessageEvent event, int id) {
        this.id = id;
        this.braze = braze;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Braze.G0(this.braze, this.event);
            // Taken for every id but 0.
            default:
                return Braze.h1(this.braze, this.event);
        }
    }
}
