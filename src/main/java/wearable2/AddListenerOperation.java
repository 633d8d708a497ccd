/*
 * Holds a request handler, listener holder and intent filters until a remote call can register the
 * listener on the connected client. When accept runs, it wraps the task source in a j_2 built with
 * 5 and passes that, with the three stored values, to the client's addListener.
 */
package wearable2;

import android.content.IntentFilter;
import android.os.RemoteException;

import api.ListenerHolder;
import app.connection.RemoteCallback;
import tasks.TaskCompletionSource;
import wearable.RequestHandler;

public final class AddListenerOperation implements RemoteCallback {
    public final RequestHandler request;
    public final ListenerHolder listener;
    public final IntentFilter[] filters;

    public AddListenerOperation(RequestHandler request, ListenerHolder listener, IntentFilter[] filters) {
        this.request = request;
        this.listener = listener;
        this.filters = filters;
    }

    @Override
    public final void accept(Object o, Object o2) throws RemoteException {
        RequestHandler handler = this.request;
        ListenerHolder holder = this.listener;
        IntentFilter[] intentFilterArr = this.filters;
        // Both casts are unchecked: the first argument must be an ApiClientImpl and the second a
        // TaskCompletionSource, or a ClassCastException is thrown.
        ApiClientImpl client = (ApiClientImpl) o;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o2;
        client.addListener(new com.google.android.gms.internal.location.j_2(5, taskCompletionSource), handler, holder, intentFilterArr);
    }
}
