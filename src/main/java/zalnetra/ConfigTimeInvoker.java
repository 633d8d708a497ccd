/*
 * Implements a Function0 that forwards the captured time value and config object to one of two
 * static methods on the managers-package g_2 and returns the result.
 */
package zalnetra;

import kotlin.jvm.functions.Function0;

public final class ConfigTimeInvoker implements Function0 {
    public final com.braze.triggers.config.a_2 config;
    public final int index;
    public final long timeMillis;

    public ConfigTimeInvoker(long timeMillis, com.braze.triggers.config.a_2 config, int i) {
        this.index = i;
        this.timeMillis = timeMillis;
        this.config = config;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only index 0 selects a. Every other value, negatives included, selects b, with the same
        // argument order.
        switch (this.index) {
            case 0:
                return com.braze.triggers.managers.g_2.a(this.timeMillis, this.config);
            default:
                return com.braze.triggers.managers.g_2.b(this.timeMillis, this.config);
        }
    }
}
