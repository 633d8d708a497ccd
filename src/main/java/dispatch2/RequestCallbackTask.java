/*
 * Holds an h_2 request, a timeout, a time and an untyped callback so that invoke can later pass
 * all four to a static method, with type choosing b.a or g_2.a. The callback is kept as Object and
 * cast only when invoke runs, so its class must match the type given to the constructor.
 */
package dispatch2;

import com.braze.requests.framework.b;
import com.braze.requests.framework.h_2;

import functions.a_2;

public final class RequestCallbackTask implements a_2 {
    public final int type;
    public final h_2 request;
    public final long timeout;
    public final long time;
    public final Object callback;

    public RequestCallbackTask(h_2 request, long timeout, long time, Object callback, int type) {
        this.type = type;
        this.request = request;
        this.timeout = timeout;
        this.time = time;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Type 0 needs a requests.util d_2 callback and any other type a g_2, and a mismatch
        // throws ClassCastException.
        switch (this.type) {
            case 0: {
                com.braze.requests.util.d_2 typedCallback = (com.braze.requests.util.d_2) callback;
                return b.a(request, timeout, time, typedCallback);
            }
            default: {
                com.braze.requests.framework.g_2 typedCallback = (com.braze.requests.framework.g_2) callback;
                return com.braze.requests.framework.g_2.a(request, timeout, time, typedCallback);
            }
        }
    }
}
