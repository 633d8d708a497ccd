/*
 * Holds a node id, path and payload until a remote call can send a message through the connected
 * client's service. accept wraps the task source first in a j_2 built with 2, then in an
 * ExecuteCallback built with 16, and passes it to sendMessage.
 */
package wearable2;

import android.os.RemoteException;

import app.connection.RemoteCallback;
import tasks.TaskCompletionSource;

public final class SendMessageOperation implements RemoteCallback {
    public final MessageSender target;
    public final String nodeId;
    public final String path;
    public final byte[] payload;

    public SendMessageOperation(MessageSender target, String nodeId, String path, byte[] payload) {
        this.target = target;
        this.nodeId = nodeId;
        this.path = path;
        this.payload = payload;
    }

    @Override
    public final void accept(Object o, Object o2) throws RemoteException {
        String str = this.nodeId;
        String str2 = this.path;
        byte[] bArr = this.payload;
        ApiClientImpl client = (ApiClientImpl) o;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o2;
        // The payload array is passed on as the same reference, so changing it before accept runs
        // changes what is sent.
        com.google.android.gms.internal.location.j_2 callback = new com.google.android.gms.internal.location.j_2(2, taskCompletionSource);
        ((WearableService)client.getService()).sendMessage(new ExecuteCallback(callback, 16), str, str2, bArr);
    }
}
