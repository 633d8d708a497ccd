/*
 * Event callback that forwards each incoming event, together with the captured f_2, to an f_2.a
 * overload chosen by index.
 */
package zalnetra;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.c0_2;
import com.braze.events.internal.d0_2;
import com.braze.triggers.managers.f_2;

public final class EventSubscriber implements IEventSubscriber {
    public final int index;
    public final f_2 manager;

    public EventSubscriber(f_2 manager, int i) {
        this.index = i;
        this.manager = manager;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        // Index 0 casts the event to d0_2 and any other index casts it to c0_2. An event of the
        // wrong type throws ClassCastException before f_2.a runs.
        switch (this.index) {
            case 0:
                f_2.a(this.manager, (d0_2) obj);
                return;
            default:
                f_2.a(this.manager, (c0_2) obj);
                return;
        }
    }
}
