/*
 * Bridges event-subscriber callbacks to a target object held as a plain Object, choosing by index
 * both how the target is cast and how the event is handled. Each branch casts both target and
 * event, so the pairing of index, target type and event type is fixed when the instance is built.
 */
package app.deferred;

import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.events.internal.p_2;
import com.braze.events.internal.y_2;
import com.braze.managers.i_2;
import com.braze.managers.k0_2;

import kotlinx.coroutines.channels.x_2;

public final class ObjectSubscriber implements IEventSubscriber {

    public final int index;
    public final Object target;

    public ObjectSubscriber(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        switch (this.index) {
            case 0:
                com.braze.dispatch.h_2.a((com.braze.dispatch.h_2) this.target, (com.braze.events.internal.dispatchmanager.c_2) obj);
                return;
            case 1:
                // Sends the card list into the target channel without suspending; the send result
                // is discarded, so nothing signals a send that was not accepted.
                ContentCardsUpdatedEvent cardsUpdatedEvent = (ContentCardsUpdatedEvent) obj;
                ((x_2) this.target).trySend_JP2dKIU(cardsUpdatedEvent.getAllCards());
                return;
            case 2:
                i_2.a((i_2) this.target, (y_2) obj);
                return;
            // Any index besides 0, 1 and 2 treats the target as k0_2 and the event as p_2.
            default:
                k0_2.a((k0_2) this.target, (p_2) obj);
                return;
        }
    }
}
