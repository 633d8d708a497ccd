/*
 * Client-side proxy that packs each request into a Parcel and sends it over a binder. Every method
 * follows the same steps: get a parcel from the base class, write the callback first, then the
 * arguments in a fixed order, then send it with a transaction code (2 for launch; 5, 6 and 7 for
 * the namespace requests). A Parcel is read back by position, so the write order must match what
 * the receiver reads.
 */
package cast.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.connection.StatusCallback;
import com.google.android.gms.internal.cast.o0_2;

import java.util.List;

public final class CastServiceProxy extends com.google.android.gms.internal.cast.a_2 {
    public CastServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public final void sendLaunchRequest(StatusCallback launchCallback, String[] roomIds, String inviteUuid, List players) throws RemoteException {
        Parcel parcel = a();
        o0_2.zze(parcel, launchCallback);
        parcel.writeStringArray(roomIds);
        parcel.writeString(inviteUuid);
        parcel.writeTypedList(null);
        // Transaction code 2 selects the launch request on the receiving side.
        d(parcel, 2);
    }

    /**
     * This method and the two below use the same layout, a callback followed by a string array,
     * and differ only in transaction code. The code alone tells the receiver which action to take.
     */
    public final void sendUnsubscribeRequest(Query2 callback2, String[] namespaces) throws RemoteException {
        Parcel parcel = a();
        o0_2.zze(parcel, callback2);
        parcel.writeStringArray(namespaces);
        d(parcel, 5);
    }

    public final void sendRemoveNamespaces(Query2 callback2, String[] namespaces) throws RemoteException {
        Parcel parcel = a();
        o0_2.zze(parcel, callback2);
        parcel.writeStringArray(namespaces);
        d(parcel, 6);
    }

    public final void sendSubscribeRequest(Query2 callback2, String[] namespaces) throws RemoteException {
        Parcel parcel = a();
        o0_2.zze(parcel, callback2);
        parcel.writeStringArray(namespaces);
        d(parcel, 7);
    }
}
