/*
 * Removes a message listener once a client is available: accept casts its arguments to
 * ApiClientImpl and TaskCompletionSource and calls removeMessageListener with the stored listener
 * and a j_2 built around the completion source.
 */
package wearable2;

import android.os.RemoteException;

import com.google.android.gms.internal.location.j_2;

import app.connection.RemoteCallback;
import tasks.TaskCompletionSource;
import wearable.MessageListenerCompat;

public final class ServiceCallAdapter implements RemoteCallback {
    public final MessageListenerCompat holder;

    public ServiceCallAdapter(final MessageListenerCompat holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object apiClient, Object taskSource) throws RemoteException {
        final MessageListenerCompat holder = this.holder;
        ApiClientImpl wearableClient = (ApiClientImpl) apiClient;
        wearableClient.removeMessageListener(new j_2(4, (TaskCompletionSource) taskSource), holder);
    }
}
