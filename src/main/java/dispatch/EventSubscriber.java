/*
 * Adapts one IEventSubscriber callback to one of many overloads of a_2.a on the stored target,
 * choosing the overload by kind. trigger casts the incoming event to the type its kind expects and
 * passes it on. The subscriber must therefore only receive events of that type, because a
 * mismatched event throws ClassCastException at the cast. Kinds 0 to 17 map to fixed types, and
 * any other value treats the event as f_2.
 */
package dispatch;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.a0;
import com.braze.events.internal.e0_2;
import com.braze.events.internal.f0_2;
import com.braze.events.internal.g0;
import com.braze.events.internal.g_2;
import com.braze.events.internal.h0_2;
import com.braze.events.internal.i_2;
import com.braze.events.internal.l_2;
import com.braze.events.internal.m_2;
import com.braze.events.internal.n_2;
import com.braze.events.internal.w_2;
import com.braze.events.internal.y_2;
import com.braze.events.internal.z_2;

public final class EventSubscriber implements IEventSubscriber {

    // selects which event type this subscriber forwards
    public final int kind;
    /**
     * Receives every forwarded event as the first argument of each a_2.a call.
     */
    public final com.braze.events.a_2 target;

    public EventSubscriber(com.braze.events.a_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void trigger(Object event) {
        // Each case ends with return, so no case falls through into the next overload.
        switch (kind) {
            case 0:
                com.braze.events.a_2.a(target, (com.braze.events.internal.d_2) event);
                return;
            case 1:
                com.braze.events.a_2.a(target, (com.braze.events.internal.e_2) event);
                return;
            case 2:
                com.braze.events.a_2.a(target, (z_2) event);
                return;
            case 3:
                com.braze.events.a_2.a(target, (h0_2) event);
                return;
            case 4:
                com.braze.events.a_2.a(target, (g0) event);
                return;
            case 5:
                com.braze.events.a_2.a(target, (com.braze.events.internal.a_2) event);
                return;
            case 6:
                com.braze.events.a_2.a(target, (i_2) event);
                return;
            case 7:
                com.braze.events.a_2.a(target, (g_2) event);
                return;
            case 8:
                {
                    // Kind 8 carries a bare Throwable rather than an event object, so it is passed
                    // as the third argument with null in the second slot.
                    Throwable throwable = (Throwable) event;
                    com.braze.events.a_2.a(target, null, throwable);
                    return;
                }
            case 9:
                com.braze.events.a_2.a(target, (a0) event);
                return;
            case 10:
                com.braze.events.a_2.a(target, (n_2) event);
                return;
            case 11:
                com.braze.events.a_2.a(target, (f0_2) event);
                return;
            case 12:
                com.braze.events.a_2.a(target, (l_2) event);
                return;
            case 13:
                com.braze.events.a_2.a(target, (e0_2) event);
                return;
            case 14:
                com.braze.events.a_2.a(target, (y_2) event);
                return;
            case 15:
                com.braze.events.a_2.a(target, (m_2) event);
                return;
            case 16:
                com.braze.events.a_2.a(target, (w_2) event);
                return;
            case 17:
                com.braze.events.a_2.a(target, (com.braze.exceptions.b) event);
                return;
            // Kind 18 and any value outside 0 to 17 land here, so an unexpected kind still casts
            // the event to f_2 instead of being ignored.
            default:
                com.braze.events.a_2.a(target, (com.braze.events.internal.f_2) event);
                return;
        }
    }
}
