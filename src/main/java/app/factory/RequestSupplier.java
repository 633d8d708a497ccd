/*
 * Wraps one request object and, on each invoke, passes it to one of three static accessors
 * selected by classId.
 */
package app.factory;

import functions.Producer;

// Supplies one of several values from the request, chosen by classId.
public final class RequestSupplier implements Producer {
    public final int classId;
    public final com.braze.requests.b request;

    public RequestSupplier(com.braze.requests.b request, int classId) {
        this.classId = classId;
        this.request = request;
    }

    @Override // functions.Producer
    public final Object invoke() {
        // Ids 0 and 1 map to their own accessors; any other value, such as 2 or -5, uses the last
        // one.
        switch (this.classId) {
            case 0:
                return com.braze.requests.b.c(this.request);
            case 1:
                return com.braze.requests.b.b(this.request);
            default:
                return com.braze.requests.b.a(this.request);
        }
    }
}
