/*
 * Carries a capability listener, its ListenerRegistration and its intent filters until a remote
 * call runs. accept then casts its arguments to ApiClientImpl and TaskCompletionSource and asks
 * the client to add the listener, passing a j_2 built around the completion source. Arguments of
 * other types fail with ClassCastException.
 */
package wearable2;

import android.content.IntentFilter;
import android.os.RemoteException;

import com.google.android.gms.internal.location.j_2;

import app.connection.ListenerRegistration;
import app.connection.RemoteCallback;
import tasks.TaskCompletionSource;
import wearable.ExtendedCapabilityListener;

public final class IntentFilterRegistration implements RemoteCallback {
    public final ListenerRegistration holder;
    public final IntentFilter[] filters;
    /**
     * All three fields are passed on as given; the filter array is not copied, so any change to it
     * before accept runs is seen.
     */
    public final ExtendedCapabilityListener listener;

    public IntentFilterRegistration(ExtendedCapabilityListener capabilityListener, ListenerRegistration listenerHolder, IntentFilter[] filters) {
        this.listener = capabilityListener;
        this.holder = listenerHolder;
        this.filters = filters;
    }

    @Override
    public final void accept(Object apiClient, Object taskSource) throws RemoteException {
        ExtendedCapabilityListener extendedCapabilityListener = this.listener;
        ListenerRegistration listenerHolder = this.holder;
        IntentFilter[] filters = this.filters;
        ApiClientImpl wearableClient = (ApiClientImpl) apiClient;
        wearableClient.addCapabilityListener(new j_2(5, (TaskCompletionSource) taskSource), extendedCapabilityListener, listenerHolder, filters);
    }
}
