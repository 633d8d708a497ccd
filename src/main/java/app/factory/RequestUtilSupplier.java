/*
 * Binds one util object and forwards it to one of two static helpers in different packages,
 * selected by classId.
 */
package app.factory;

import functions.Producer;

public final class RequestUtilSupplier implements Producer {
    public final int classId;
    public final com.braze.requests.util.c_2 util;

    public RequestUtilSupplier(com.braze.requests.util.c_2 util, int classId) {
        this.classId = classId;
        this.util = util;
    }

    @Override // functions.Producer
    public final Object invoke() {
        // Id 0 picks the first helper; all other ids use the second.
        switch (this.classId) {
            case 0:
                return com.braze.requests.d_2.a(this.util);
            default:
                return com.braze.communication.b.a(this.util);
        }
    }
}
