/*
 * Packages an h_2 request and a timeout into a deferred call, and invoke routes them to one of
 * five static methods by type.
 */
package dispatch2;

import com.braze.requests.framework.b;
import com.braze.requests.framework.h_2;
import com.braze.requests.framework.queue.i_2;

import functions.a_2;

public final class RequestTask implements a_2 {
    public final int type;
    public final long timeout;
    public final h_2 request;

    /**
     * Fixes type at 2, which is the g_2.b call that takes timeout before request.
     */
    public RequestTask(long timeout, h_2 request) {
        this.type = 2;
        this.timeout = timeout;
        this.request = request;
    }

    public RequestTask(h_2 request, long timeout, int type) {
        this.type = type;
        this.request = request;
        this.timeout = timeout;
    }

    @Override
    public final Object invoke() {
        // Type 0 runs b.a, 1 runs e_2.a, 2 runs g_2.b and 3 runs h_2.a, and any other value goes
        // to the queue's i_2.b.
        switch (this.type) {
            case 0:
                return b.a(request, timeout);
            case 1:
                return com.braze.requests.framework.e_2.a(request, timeout);
            case 2:
                return com.braze.requests.framework.g_2.b(timeout, request);
            case 3:
                return h_2.a(request, timeout);
            default:
                return i_2.b(request, timeout);
        }
    }
}
