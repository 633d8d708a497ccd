/*
 * Client state used while not connected. Calls that need a live connection are rejected with an
 * IllegalStateException, other calls are queued on the manager's pending list, and connection
 * callbacks are ignored. connect replaces the client's state with a ConnectingState, and
 * disconnect stops every client and empties the manager's connected-key set.
 */
package app.connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.internal.a_2;

import java.util.Collection;
import java.util.Collections;

public final class DisconnectedState implements ClientConnectionState {
    public final GoogleApiClientImpl apiClient;

    public DisconnectedState(GoogleApiClientImpl apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final a_2 rejectRequest(a_2 call) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public final a_2 enqueue(a_2 call) {
        // Nothing is sent here; the call only sits in the manager's pendingCalls list and is
        // returned as is.
        apiClient.manager.pendingCalls.add(call);
        return call;
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result, com.google.android.gms.common.api.a_2 api, boolean flag) {
    }

    /**
     * Under the client lock, swaps in a ConnectingState and signals waiters on the condition. The
     * new state's connect runs before the signal.
     */
    @Override
    public final void connect() {
        GoogleApiClientImpl impl = this.apiClient;
        impl.lock.lock();

        try {
            // Switch to a new connecting state.
            impl.state = new ConnectingState(impl, impl.pendingCalls, impl.options, impl.connectionTimeout, impl.listeners, impl.lock, impl.clientSettings);
            impl.state.connect();
            impl.condition.signalAll();

        } finally {
            impl.lock.unlock();
        }
    }

    @Override
    public final void disconnect() {
        GoogleApiClientImpl impl = this.apiClient;

        // Stop any in-progress clients.
        for (f_2 client : (Collection<f_2>) impl.clients.values()) {
            client.disconnect();
        }

        // Assigning an empty set replaces the manager's set rather than clearing it, so no key
        // stays marked as connected.
        impl.manager.connectedKeys = Collections.emptySet();
    }

    @Override
    public final boolean isConnected() {
        // This is false in this state whatever the individual clients report.
        return false;
    }
}
