/*
 * Defers a static d_2 call that takes a stored Class and a d_2 instance. Kind 0 selects a and any
 * other kind selects b, and invoke returns that call's result.
 */
package dispatch;

import kotlin.jvm.functions.Function0;

public final class DispatcherSupplier implements Function0 {
    // selects which call this supplier forwards to
    public final int kind;
    public final Class type;
    public final com.braze.events.d_2 dispatcher;

    public DispatcherSupplier(Class type, com.braze.events.d_2 dispatcher, int kind) {
        this.kind = kind;
        this.type = type;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.events.d_2.a(type, dispatcher);
            // Any kind other than 0 ends here.
            default:
                return com.braze.events.d_2.b(type, dispatcher);
        }
    }
}
