/*
 * Callback that is posted to a handler and run later; its type picks the action. Type 0 reports
 * suspension with cause 1 to an ApiCallDispatcher, type 1 calls onConnected(null) on that
 * dispatcher's client callbacks, and any other type reports a ConnectionResult with code 16 to a
 * ServiceBindingCallback.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;

import service.client.ServiceBindingCallback;

public final class ClientCallbackTask extends ParserUtil {
    public final int type;
    public final Object target;

    public ClientCallbackTask(ApiCallDispatcher client, ApiCallDispatcher notifier, int type) {
        super(notifier);
        this.type = type;
        // In this constructor the dispatcher becomes the target, and the notifier goes to the
        // superclass.
        this.target = client;
    }

    public ClientCallbackTask(ClientConnectionState bridge, ServiceBindingCallback listener) {
        super(bridge);
        this.type = 2;
        this.target = listener;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((ApiCallDispatcher) target).onConnectionSuspended(1);
                return;
            case 1:
                ((ApiCallDispatcher) target).client.callbacks.onConnected(null);
                return;
            // Reached by the second constructor, which always sets type 2 and a
            // ServiceBindingCallback target.
            default:
                ((ServiceBindingCallback) target).onReportServiceBinding(new ConnectionResult(16, null));
        }
    }
}
