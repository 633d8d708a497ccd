/*
 * Adapts one dispatcher instance to the event-subscriber interface, sending each triggered event
 * back into a static method chosen by index. The index is fixed at construction, so one instance
 * always handles one event type.
 */
package app.deferred;

import com.braze.dispatch.f_2;
import com.braze.events.IEventSubscriber;
import com.braze.events.internal.a0;
import com.braze.events.internal.b0;

public final class DispatchSubscriber implements IEventSubscriber {

    public final int index;
    public final f_2 dispatcher;

    public DispatchSubscriber(f_2 dispatcher, int index) {
        this.index = index;
        this.dispatcher = dispatcher;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        // Index 0 casts the event to b0, and every other index casts it to a0; an event of the
        // other type throws ClassCastException.
        switch (this.index) {
            case 0:
                f_2.a(this.dispatcher, (b0) obj);
                return;
            default:
                f_2.a(this.dispatcher, (a0) obj);
                return;
        }
    }
}
