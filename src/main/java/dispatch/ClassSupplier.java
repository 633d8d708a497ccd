/*
 * Defers a static call on a stored Class and returns its result. Kinds 0 to 2 go to d_2.d, b and
 * c, kind 3 goes to Braze.E, and any other kind goes to Braze.Z.
 */
package dispatch;

import com.braze.Braze;
import kotlin.jvm.functions.Function0;

public final class ClassSupplier implements Function0 {
    // selects which call this supplier forwards to
    public final int kind;
    public final Class type;

    public ClassSupplier(Class type, int kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.events.d_2.d(type);
            case 1:
                return com.braze.events.d_2.b(type);
            case 2:
                return com.braze.events.d_2.c(type);
            case 3:
                return Braze.E(type);
            default:
                return Braze.Z(type);
        }
    }
}
