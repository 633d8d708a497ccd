/*
 * A caller-side proxy for NotificationActionsProvider. It sends transaction codes 3 and 4, the
 * codes the stub answers with the action list and the compact view indices, and decodes each
 * reply.
 */
package cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.framework.media.NotificationAction;

import java.util.ArrayList;
import java.util.List;

import wrapper.RemoteObject;

public final class NotificationActionsProxy extends com.google.android.gms.internal.cast.a_2 implements NotificationActionsProvider {
    @Override
    public final RemoteObject getActionIcon() throws RemoteException {
        throw null;
    }

    @Override
    public final List getNotificationActions() throws RemoteException {
        // The reply is fully decoded with NotificationAction.CREATOR before it is recycled,
        // because a recycled parcel must not be read again.
        Parcel reply = b(a(), 3);
        ArrayList actions = reply.createTypedArrayList(NotificationAction.CREATOR);
        reply.recycle();
        return actions;
    }

    @Override
    public final int[] getCompactViewIndices() throws RemoteException {
        // The reply is read as an int array to match the stub's writeIntArray for code 4.
        Parcel reply = b(a(), 4);
        int[] createIntArray = reply.createIntArray();
        reply.recycle();
        return createIntArray;
    }

    /**
     * The binder and descriptor go straight to the superclass.
     */
    public NotificationActionsProxy(IBinder binder, String str) {
        super(binder, str);
    }
}
