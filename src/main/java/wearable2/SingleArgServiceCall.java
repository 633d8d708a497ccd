/*
 * Removes one capability listener through the remote client. accept casts its first argument to
 * ApiClientImpl and its second to TaskCompletionSource, then calls removeCapabilityListener with a
 * j_2 wrapping that source and the listener given at construction. Arguments of the wrong types
 * fail with ClassCastException.
 */
package wearable2;

import android.os.RemoteException;

import com.google.android.gms.internal.location.j_2;

import app.connection.RemoteCallback;
import tasks.TaskCompletionSource;
import wearable.ExtendedCapabilityListener;

public final class SingleArgServiceCall implements RemoteCallback {
    public final ExtendedCapabilityListener listener;

    public SingleArgServiceCall(ExtendedCapabilityListener capabilityListener) {
        this.listener = capabilityListener;
    }

    @Override
    public final void accept(Object apiClient, Object taskSource) throws RemoteException {
        final ExtendedCapabilityListener extendedCapabilityListener = this.listener;
        final ApiClientImpl wearableClient = (ApiClientImpl) apiClient;
        final TaskCompletionSource completionSource = (TaskCompletionSource) taskSource;
        wearableClient.removeCapabilityListener(new j_2(4, completionSource), extendedCapabilityListener);
    }
}
