/*
 * Implements a Function0 that passes the captured g_2 action to one of four static calls, chosen
 * by index, and returns the result.
 */
package zalnetra;

import com.braze.triggers.actions.g_2;
import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class ActionManagerInvoker implements Function0 {
    public final g_2 action;
    public final int index;

    public ActionManagerInvoker(g_2 action, int i) {
        this.index = i;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return f_2.a(this.action);
            case 1:
                // Index 1 casts the action to the actions-package a_2, and an action of another
                // type throws ClassCastException here. Any index other than 0, 1 or 2 reaches the
                // default call.
                return com.braze.triggers.managers.g_2.a((com.braze.triggers.actions.a_2) this.action);
            case 2:
                return com.braze.triggers.managers.g_2.b(this.action);
            default:
                return com.braze.triggers.managers.g_2.c(this.action);
        }
    }
}
