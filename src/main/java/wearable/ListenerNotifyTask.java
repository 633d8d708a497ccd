/*
 * Runnable that null-checks its owner and request through getClass, which throws
 * NullPointerException on null. It then calls notifyResult on the ChannelInfo callback with false
 * and a null value.
 */
package wearable;

import android.os.RemoteException;

import com.google.android.gms.wearable.internal.zzgp;

import wearable2.ChannelInfo;

public final class ListenerNotifyTask implements Runnable {
    public final ChannelInfo callback;
    public final OwnerClient owner;
    public final zzgp request;

    public ListenerNotifyTask(OwnerClient ownerClient, zzgp request, ChannelInfo channelInfo) {
        this.owner = ownerClient;
        this.request = request;
        this.callback = channelInfo;
    }

    @Override
    public final void run() {
        OwnerClient ownerClient = this.owner;
        zzgp request = this.request;
        ChannelInfo channelInfo = this.callback;
        ownerClient.getClass();
        request.getClass();
        try {
            // A RemoteException from the callback is caught and dropped, so the task ends without
            // error.
            channelInfo.notifyResult(false, null);
        } catch (RemoteException unused) {
        }
    }
}
