/*
 * Captures a Class, an IEventSubscriber and a boolean under an id, and invoke passes them in that
 * order to one of two Braze static methods chosen by the id.
 */
package app.braze3;

import com.braze.Braze;
import com.braze.events.IEventSubscriber;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class EventSubscriberCall implements Function0 {
    public final int id;
    public final IEventSubscriber subscriber;
    public final boolean flag;
    /**
     * Raw Class; nothing here ties it to the subscriber's type.
     */
    public final Class type;

    public EventSubscriberCall(Class type, IEventSubscriber subscriber, boolean flag, int id) {
        this.id = id;
        this.type = type;
        this.subscriber = subscriber;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Braze.p1(this.type, this.subscriber, this.flag);
            // Every id except 0.
            default:
                return Braze.w2(this.type, this.subscriber, this.flag);
        }
    }
}
