/*
 * Type-4 task that undoes a listener registration, found on a ClientRecord by its ApiKey2.
 * isEnabled and getRequiredFeatures read the registration's register half without changing the
 * record. executeTask removes the entry, runs the unregister call with the client and this task's
 * completion source, and then clears the listener. When no registration exists, the task completes
 * with false.
 */
package app.connection;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

import tasks.TaskCompletionSource;

public final class ApiKeyFeatureTask extends CompletableApiTask {
    public final ApiKey2 apiKey;

    public ApiKeyFeatureTask(ApiKey2 apiKey2, TaskCompletionSource taskCompletionSource) {
        super(4, taskCompletionSource);
        this.apiKey = apiKey2;
    }

    @Override
    public final boolean isEnabled(ClientRecord record) {
        // An unknown key reports disabled rather than failing.
        MutableState registration = (MutableState) record.registrations.get(this.apiKey);
        return registration != null && registration.register.enabled;
    }

    @Override
    public final Feature[] getRequiredFeatures(ClientRecord record) {
        MutableState registration = (MutableState) record.registrations.get(this.apiKey);
        // No registration means no required features are reported.
        if (registration == null) {
            return null;
        }
        return registration.register.features;
    }

    @Override
    public final void executeTask(ClientRecord record) throws RemoteException {
        // The entry is removed before the unregister call runs, so a second run for the same key
        // finds nothing and completes with false.
        MutableState registration = (MutableState) record.registrations.remove(this.apiKey);
        if (registration != null) {
            ((UnregisterCallTask) registration.unregister).methods.unregisterCall.accept(record.client, this.taskSource);
            registration.register.clearListener();
        } else {
            this.taskSource.trySetResult(Boolean.FALSE);
        }
    }

    @Override
    public final void trackResult(GroupState tracker, boolean z) {
    }
}
