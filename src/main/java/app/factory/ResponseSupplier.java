/*
 * Holds one response object and passes it on each invoke to one of three static helpers, chosen by
 * classId.
 */
package app.factory;

import com.braze.requests.v_2;
import com.braze.requests.w_2;

import functions.Producer;

public final class ResponseSupplier implements Producer {
    public final int classId;
    public final com.braze.models.response.d_2 response;

    public ResponseSupplier(com.braze.models.response.d_2 response, int classId) {
        this.classId = classId;
        this.response = response;
    }

    @Override // functions.Producer
    public final Object invoke() {
        // Ids 0 and 1 have their own helpers; any other id falls to the last.
        switch (this.classId) {
            case 0:
                return com.braze.requests.d_2.b(this.response);
            case 1:
                return v_2.a(this.response);
            default:
                return w_2.a(this.response);
        }
    }
}
