/*
 * Holds the arguments of one message send until a remote call runs. accept casts the client to
 * ApiClientImpl, gets its service as WearableService, and calls sendMessage with the path, action,
 * payload and options. The task completion source is wrapped first in a j_2 and then in an
 * ExecuteCallback, and the service receives the ExecuteCallback.
 */
package wearable2;

import android.os.RemoteException;

import com.google.android.gms.internal.location.j_2;
import com.google.android.gms.wearable.MessageOptions;

import app.connection.RemoteCallback;
import service.ServiceClient;
import tasks.TaskCompletionSource;

public final class SendMessageCallback implements RemoteCallback {
    public final MessageSender client;
    public final MessageOptions options;
    public final byte[] payload;
    public final String action;
    public final String path;

    public SendMessageCallback(MessageSender client, String path, String action, byte[] payload, MessageOptions options) {
        this.client = client;
        this.path = path;
        this.action = action;
        this.payload = payload;
        this.options = options;
    }

    @Override
    public final void accept(Object apiClient, Object taskSource) throws RemoteException {
        final String path = this.path;
        final String action = this.action;
        // The payload array is passed on as stored, so changes made to it before accept runs are
        // what gets sent.
        final byte[] payload = this.payload;
        final MessageOptions options = this.options;
        ServiceClient serviceClient = (ApiClientImpl) apiClient;
        TaskCompletionSource completionSource = (TaskCompletionSource) taskSource;
        j_2 callback = new j_2(1, completionSource);
        ((WearableService) serviceClient.getService()).sendMessage(new ExecuteCallback(callback, 15), path, action, payload, options);
    }
}
