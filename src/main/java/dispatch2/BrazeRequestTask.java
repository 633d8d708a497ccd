/*
 * Defers a call on a b helper with a stored time until invoke runs, where type picks which of four
 * static b methods receives them.
 */
package dispatch2;

import com.braze.requests.framework.b;

import functions.a_2;

public final class BrazeRequestTask implements a_2 {
    public final int type;
    public final b helper;
    public final long time;

    public BrazeRequestTask(b helper, long time, int type) {
        this.type = type;
        this.helper = helper;
        this.time = time;
    }

    @Override
    public final Object invoke() {
        // Types 0, 1 and 2 select b.b, b.d and b.c, and any other value, not only 3, falls through
        // to b.a.
        switch (this.type) {
            case 0:
                return b.b(helper, time);
            case 1:
                return b.d(helper, time);
            case 2:
                return b.c(helper, time);
            default:
                return b.a(helper, time);
        }
    }
}
