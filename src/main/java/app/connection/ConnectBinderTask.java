/*
 * Runnable that stores a newly bound binder on its ServiceConnectionHandler and clears the
 * connecting flag. It then notifies the handler's listener with an empty Bundle.
 */
package app.connection;

import android.os.Bundle;
import android.os.IBinder;

public final class ConnectBinderTask implements Runnable {
    public final IBinder binder;
    public final ServiceConnectionHandler owner;

    public ConnectBinderTask(ServiceConnectionHandler owner, IBinder binder) {
        this.owner = owner;
        this.binder = binder;
    }

    @Override
    public final void run() {
        owner.connecting = false;
        owner.binder = this.binder;
        String.valueOf(this.binder);
        Bundle bundle = new Bundle();
        owner.listener.onConnected(bundle);
    }
}
