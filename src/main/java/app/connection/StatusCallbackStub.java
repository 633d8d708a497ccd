/*
 * Receiving side of the StatusCallback binder interface. Subclasses implement onResult, and
 * onTransact unpacks transaction code 1 into a Status and passes it to them. asInterface returns
 * null for a null binder, the local object when the binder already implements StatusCallback in
 * this process, and a StatusCallbackProxy otherwise.
 */
package app.connection;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import binder.ParcelHelper;
import binder.StubBase;

public abstract class StatusCallbackStub extends StubBase implements StatusCallback {
    public StatusCallbackStub() {
        super("com.google.android.gms.common.api.internal.IStatusCallback");
    }

    public static StatusCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
        if (localInterface instanceof StatusCallback) {
            return (StatusCallback) localInterface;
        }
        return new StatusCallbackProxy(iBinder, "com.google.android.gms.common.api.internal.IStatusCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        try {
            // Any other code returns false, which leaves that transaction unhandled.
            if (code != 1) {
                return false;
            }
            Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
            // The parcel is fully parsed before onResult is called.
            ParcelHelper.checkFullyRead(parcel);
            onResult(status);
            return true;
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw here only marks that this branch ends.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the RemoteException from onResult without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
