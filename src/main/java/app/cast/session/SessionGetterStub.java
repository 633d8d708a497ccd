/*
 * Client-side proxy that sends calls over the given binder under the given descriptor and unpacks
 * the replies.
 */
package app.cast.session;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import remote.WrappedObject;
import remote.WrappedObjectStub;

public final class SessionGetterStub extends com.google.android.gms.internal.cast.a_2 implements SessionGetter {
    public SessionGetterStub(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    // Transaction 5 returns the session object.
    @Override
    public final WrappedObject getSession() throws RemoteException {
        // Transaction code 5 must match the code the remote side handles for this call.
        Parcel parcel = b(a(), 5);
        WrappedObject session = WrappedObjectStub.asInterface(parcel.readStrongBinder());
        // The binder is read before the reply parcel is recycled, because a recycled parcel must
        // not be read again.
        parcel.recycle();
        return session;
    }
}
