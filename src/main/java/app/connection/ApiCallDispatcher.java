/*
 * Connection state for a connected client. Each API call is registered with the host's
 * PendingResultRegistry and run at once on the client matching its key. Suspension and finishing
 * are passed on to GoogleApiClientImpl. A DeadObjectException during a call posts a type-0
 * ClientCallbackTask to the client handler, which later runs onConnectionSuspended(1). tryFinish
 * sets waitingForRetry when listeners remain, and retryIfNeeded clears it and posts a type-1 task
 * that reports onConnected(null).
 */
package app.connection;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;

import service.client.Checks;

public final class ApiCallDispatcher implements ClientConnectionState {
    public final GoogleApiClientImpl client;
    /**
     * Set by tryFinish when listeners are still registered. While it is set, later tryFinish calls
     * return false, until retryIfNeeded clears it.
     */
    public boolean waitingForRetry = false;

    public ApiCallDispatcher(GoogleApiClientImpl client) {
        this.client = client;
    }

    @Override
    public final com.google.android.gms.common.api.internal.a_2 enqueue(com.google.android.gms.common.api.internal.a_2 apiMethod) {
        dispatch(apiMethod);
        return apiMethod;
    }

    @Override
    public final com.google.android.gms.common.api.internal.a_2 dispatch(com.google.android.gms.common.api.internal.a_2 apiMethod) {
        try {
            PendingResultRegistry registry = this.client.host.resultRegistry;
            // The call is registered before it runs so PendingResultRegistry.cancelAll can reach
            // it later; the set holds it only weakly.
            registry.pendingResults.add(apiMethod);
            apiMethod.zan(registry.registryRef);
            com.google.android.gms.common.api.a_2.d_2 clientKey = apiMethod.p;
            com.google.android.gms.common.api.f_2 apiClient = (com.google.android.gms.common.api.f_2) this.client.host.clients.get(clientKey);
            Checks.checkNotNull(apiClient, "Appropriate Api was not requested.");
            // The call fails with status code 17 only when its client is disconnected and a
            // connection result is already recorded for its key; in every other case it runs, even
            // on a disconnected client.
            if (!apiClient.isConnected() && this.client.connectionResults.containsKey(clientKey)) {
                apiMethod.setFailedResult(new Status(17, null, null, null));
            } else {
                apiMethod.run(apiClient);
            }
        } catch (DeadObjectException unused) {
            // Handler message 1 carries the task, so the suspension is handled later on the
            // handler thread rather than inside this catch block.
            this.client.handler.sendMessage(this.client.handler.obtainMessage(1, new ClientCallbackTask(this, this, 0)));
        }
        return apiMethod;
    }

    @Override
    public final void onConnecting() {
    }

    @Override
    public final void retryIfNeeded() {
        if (this.waitingForRetry) {
            this.waitingForRetry = false;
            this.client.handler.sendMessage(this.client.handler.obtainMessage(1, new ClientCallbackTask(this, this, 1)));
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult, com.google.android.gms.common.api.a_2 api, boolean z) {
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // The client is reset before the callback fires, and waitingForRetry is passed as the
        // callback's second argument.
        this.client.reset(null);
        this.client.callbacks.onConnectionSuspended(cause, this.waitingForRetry);
    }

    @Override
    public final boolean tryFinish() {
        if (this.waitingForRetry) {
            return false;
        }
        HashSet listeners = this.client.host.listeners;
        // With no listeners (null or empty), the client resets and the state reports finished.
        if (listeners == null || listeners.isEmpty()) {
            this.client.reset(null);
            return true;
        }
        // Otherwise the state stays alive: the flag is set, each listener's target is cleared, and
        // false tells the caller it has not finished.
        this.waitingForRetry = true;
        for (Object listener : listeners) {
            ((ClientListener) listener).target = null;
        }
        return false;
    }
}
