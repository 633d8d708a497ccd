/*
 * Client-side binder proxy for the StatusCallback descriptor. StatusCallbackStub.asInterface
 * returns it when the binder has no local implementation in this process.
 */
package app.connection;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import binder.ProxyBase;

public final class StatusCallbackProxy extends ProxyBase implements StatusCallback {
    public StatusCallbackProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void onResult(Status status) throws RemoteException {
        throw null;
    }
}
