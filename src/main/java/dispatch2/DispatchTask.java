/*
 * Captures a g_2 dispatcher and a timeout so that a later invoke can pass them to one of two
 * static g_2 methods.
 */
package dispatch2;

import functions.a_2;

public final class DispatchTask implements a_2 {
    public final int type;
    public final com.braze.requests.framework.g_2 dispatcher;
    public final long timeout;

    public DispatchTask(com.braze.requests.framework.g_2 dispatcher, long timeout, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.timeout = timeout;
    }

    @Override
    public final Object invoke() {
        // Only type 0 reaches g_2.a, and every other value, negatives included, runs g_2.b.
        switch (this.type) {
            case 0:
                return com.braze.requests.framework.g_2.a(dispatcher, timeout);
            default:
                return com.braze.requests.framework.g_2.b(dispatcher, timeout);
        }
    }
}
