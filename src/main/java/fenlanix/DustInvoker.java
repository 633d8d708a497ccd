/*
 * Implements a Function0 that hands the h_2 captured at construction to one of four static h_2
 * methods, chosen by index, and returns that method's result.
 */
package fenlanix;

import com.braze.communication.dust.h_2;

import kotlin.jvm.functions.Function0;

public final class DustInvoker implements Function0 {
    public final int index;
    public final h_2 source;

    public DustInvoker(h_2 source, int i) {
        this.index = i;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices 0, 1 and 2 pick a, c and d, and any other value picks b. The source is passed
        // unchanged.
        switch (this.index) {
            case 0:
                return h_2.a(this.source);
            case 1:
                return h_2.c(this.source);
            case 2:
                return h_2.d(this.source);
            default:
                return h_2.b(this.source);
        }
    }
}
