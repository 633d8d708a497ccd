/*
 * On connect, reads the value held in the shared AtomicReference and attaches a
 * ConnectedResultCallback to the result obtained for it. The callback is given the owning bridge
 * and the result sink, and suspension is ignored.
 */
package app.connection;

import android.os.Bundle;

import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.l_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ConnectedListener implements l_2 {
    public final AtomicReference resultRef;
    public final ResultSink resultSink;
    public final ConnectionBridge owner;

    public ConnectedListener(ConnectionBridge owner, AtomicReference resultRef, ResultSink rs) {
        this.owner = owner;
        this.resultRef = resultRef;
        this.resultSink = rs;
    }

    @Override
    public final void onConnected(Bundle b) {
        // The reference must already hold a value by the time onConnected runs.
        k_2 api = (k_2)resultRef.get();
        bj.w_2.checkNotNull(api);
        int classInit = ConnectionBridge.classInit;
        dj.a_2.zaa.zaa(api).setResultCallback(new ConnectedResultCallback(this.owner, this.resultSink, true, api));
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }
}
