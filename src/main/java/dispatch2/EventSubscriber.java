/*
 * Adapts a g_2 dispatcher to IEventSubscriber by forwarding each triggered event to a static g_2.a
 * overload, with type choosing which overload.
 */
package dispatch2;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.o_2;

public final class EventSubscriber implements IEventSubscriber {
    public final int type;
    public final com.braze.requests.framework.g_2 dispatcher;

    public EventSubscriber(com.braze.requests.framework.g_2 dispatcher, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void trigger(Object event) {
        // Type decides the cast: 0 expects an o_2 event and anything else a dispatchmanager c_2,
        // so an event of the other class throws ClassCastException.
        switch (this.type) {
            case 0:
                com.braze.requests.framework.g_2.a(dispatcher, (o_2) event);
                break;
            default:
                com.braze.requests.framework.g_2.a(dispatcher, (com.braze.events.internal.dispatchmanager.c_2) event);
                break;
        }
    }
}
