/*
 * Supplies one of two values computed from a fixed pair of inputs, choosing the static helper by
 * classId on each invoke.
 */
package app.factory;

import java.util.ArrayList;

import functions.Producer;

public final class RequestListSupplier implements Producer {
    public final int classId;
    public final ArrayList list;
    public final com.braze.requests.d_2 requests;

    public RequestListSupplier(com.braze.requests.d_2 requests, ArrayList list, int classId) {
        this.classId = classId;
        this.requests = requests;
        this.list = list;
    }

    @Override // functions.Producer
    public final Object invoke() {
        // Only id 0 picks the first helper; every other id, negative ones included, takes the
        // second.
        switch (this.classId) {
            case 0:
                return com.braze.requests.d_2.a(this.requests, this.list);
            default:
                return com.braze.requests.d_2.b(this.requests, this.list);
        }
    }
}
