/*
 * Lifecycle callback kept on an activity's LifecycleFragment under the tag
 * "ConnectionlessLifecycleHelper". It gathers the ApiKeys a GoogleApiManager links to this helper.
 * attach reuses the fragment's existing helper or creates one, adds the key, and registers the
 * helper with the manager. onStart and onResume register it again whenever it holds keys. onStop
 * detaches it, under GoogleApiManager.lock, only if it is still the manager's current helper.
 * Failure and cancellation events are passed straight to the manager.
 */
package app.connection;

import android.app.Activity;

import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import service.client.Checks;

public final class ConnectionlessLifecycleHelper extends DialogHolder {
    /**
     * ArraySet ignores duplicates, so attaching the same key twice stores it once.
     */
    public final ArraySet apiKeys = new ArraySet();
    public final GoogleApiManager manager;

    public ConnectionlessLifecycleHelper(LifecycleFragment lifecycleFragment, GoogleApiManager googleApiManager, GoogleApiAvailability googleApiAvailability) {
        super(lifecycleFragment, googleApiAvailability);
        this.manager = googleApiManager;
        // The constructor registers itself on the fragment, so a later attach on the same activity
        // finds this instance through getCallbackOrNull.
        lifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    public static void attach(Activity activity, GoogleApiManager googleApiManager, ApiKey apiKey) {
        LifecycleFragment lifecycleFragment = LifecycleCallbacks.getFragment(activity);
        ConnectionlessLifecycleHelper connectionlessLifecycleHelper = (ConnectionlessLifecycleHelper) lifecycleFragment.getCallbackOrNull("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);
        if (connectionlessLifecycleHelper == null) {
            connectionlessLifecycleHelper = new ConnectionlessLifecycleHelper(lifecycleFragment, googleApiManager, GoogleApiAvailability.d);
        }
        Checks.checkNotNull(apiKey, "ApiKey cannot be null");
        connectionlessLifecycleHelper.apiKeys.add(apiKey);
        // The manager is given the helper on every attach, including when the helper already
        // existed.
        googleApiManager.addHelper(connectionlessLifecycleHelper);
    }

    @Override
    public final void onConnectionFailure(ConnectionResult connectionResult, int errorCode) {
        this.manager.handleConnectionFailure(connectionResult, errorCode);
    }

    @Override
    public final void onPendingTasksCancelled() {
        this.manager.cancelPendingTasks();
    }

    @Override
    public final void onResume() {
        if (this.apiKeys.isEmpty()) {
            return;
        }
        this.manager.addHelper(this);
    }

    @Override
    public final void onStart() {
        // started is set before the empty check, so it follows the lifecycle even when no keys are
        // held.
        this.started = true;
        if (this.apiKeys.isEmpty()) {
            return;
        }
        this.manager.addHelper(this);
    }

    @Override
    public final void onStop() {
        this.started = false;
        GoogleApiManager manager = this.manager;
        synchronized (GoogleApiManager.lock) {
            // If another helper has since become current, it and its keys are left untouched.
            if (manager.helper == this) {
                manager.helper = null;
                manager.helperApiKeys.clear();
            }
        }
    }
}
