/*
 * Takes a service binding result for one API and passes it to a ConnectingState. The state is held
 * weakly, so this listener does not keep a discarded state alive. It first checks that it runs on
 * the host looper. Then, under the state's lock, it records failures only while the state is in
 * stage 0, and advances once the stage reports complete.
 */
package app.connection;

import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

import service.client.Checks;
import service.client.ServiceBindingCallback;

public final class ConnectionResultListener implements ServiceBindingCallback {
    public final WeakReference ref;
    public final com.google.android.gms.common.api.a_2 api;
    public final boolean retainConnection;

    public ConnectionResultListener(ConnectingState connectingState, com.google.android.gms.common.api.a_2 api, boolean retainConnection) {
        this.ref = new WeakReference(connectingState);
        this.api = api;
        this.retainConnection = retainConnection;
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult connectionResult) {
        ConnectingState connectingState = (ConnectingState) this.ref.get();
        // Once the state has been collected, the result is dropped.
        if (connectingState == null) {
            return;
        }
        Checks.checkState(Looper.myLooper() == connectingState.client.host.looper, "onReportServiceBinding must be called on the GoogleApiClient handler thread");
        Lock lock = connectingState.lock;
        lock.lock();
        try {
            // A result that arrives after the state has left stage 0 is ignored.
            if (connectingState.isStage(0)) {
                if (!connectionResult.isSuccess()) {
                    connectingState.recordFailure(connectionResult, this.api, this.retainConnection);
                }
                // A success is not recorded, but it can still complete the stage and trigger
                // advance.
                if (connectingState.isStageComplete()) {
                    connectingState.advance();
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
