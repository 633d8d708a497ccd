/*
 * Implements a Function0 that forwards the captured action and time value to one of two static
 * calls and returns the result.
 */
package zalnetra;

import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class TimedInvoker implements Function0 {
    public final com.braze.triggers.actions.a_2 action;
    public final int index;
    public final long timeMillis;

    public TimedInvoker(com.braze.triggers.actions.a_2 action, long timeMillis, int i) {
        this.index = i;
        this.action = action;
        this.timeMillis = timeMillis;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 calls f_2.a with the action first and the time second. Any other index calls the
        // managers-package g_2.b with the same argument order.
        switch (this.index) {
            case 0:
                return f_2.a(this.action, this.timeMillis);
            default:
                return com.braze.triggers.managers.g_2.b(this.action, this.timeMillis);
        }
    }
}
