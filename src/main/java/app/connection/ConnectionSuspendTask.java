/*
 * Runnable that drops the handler's binder, clears its connecting flag and reports a suspension
 * with cause 1 to the handler's listener.
 */
package app.connection;

public final class ConnectionSuspendTask implements Runnable {
    public final ServiceConnectionHandler owner;

    public ConnectionSuspendTask(ServiceConnectionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.connecting = false;
        owner.binder = null;

        // Report the connection as suspended.
        owner.listener.onConnectionSuspended(1);
    }
}
