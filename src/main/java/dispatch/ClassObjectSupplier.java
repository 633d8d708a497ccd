/*
 * Defers a static d_2 call on a stored Class and argument pair. invoke picks c for kind 0, a for
 * kind 1 and b for any other kind, and returns the call's result.
 */
package dispatch;

import kotlin.jvm.functions.Function0;

public final class ClassObjectSupplier implements Function0 {
    // selects which call this supplier forwards to
    public final int kind;
    public final Class type;
    public final Object argument;

    public ClassObjectSupplier(Class type, Object argument, int kind) {
        this.kind = kind;
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.events.d_2.c(type, argument);
            case 1:
                return com.braze.events.d_2.a(type, argument);
            // Catches kind 2 and any value other than 0 or 1.
            default:
                return com.braze.events.d_2.b(type, argument);
        }
    }
}
