/*
 * Defers one of eight static calls, each taking the stored manager, and returns that call's result
 * as the Function0 result. invoke switches on kind: kinds 0 to 6 each pick a fixed target, and any
 * other value, including negatives, falls to the default branch.
 */
package dispatch;

import kotlin.jvm.functions.Function0;

public final class ActionSupplier implements Function0 {
    // selects which call this supplier forwards to
    public final int kind;
    public final com.braze.triggers.actions.a_2 manager;

    public ActionSupplier(com.braze.triggers.actions.a_2 manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.events.a_2.a(manager);
            case 1:
                return com.braze.triggers.managers.a_2.a(manager);
            case 2:
                return com.braze.triggers.managers.b.b(manager);
            case 3:
                return com.braze.triggers.managers.b.c(manager);
            case 4:
                return com.braze.triggers.managers.f_2.g(manager);
            case 5:
                return com.braze.triggers.managers.f_2.d(manager);
            case 6:
                return com.braze.triggers.managers.f_2.f(manager);
            // Kind 7 and every value outside 0 to 6 end here at f_2.c.
            default:
                return com.braze.triggers.managers.f_2.c(manager);
        }
    }
}
