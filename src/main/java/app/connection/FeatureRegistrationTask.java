/*
 * Type-3 task that registers a listener. It runs the registration's register call with the client
 * and completion source. It then stores the registration in the record under the holder's ApiKey2,
 * where ApiKeyFeatureTask later looks it up to remove it.
 */
package app.connection;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

import tasks.TaskCompletionSource;

public final class FeatureRegistrationTask extends CompletableApiTask {
    public final MutableState registration;

    public FeatureRegistrationTask(MutableState mutableState, TaskCompletionSource taskCompletionSource) {
        super(3, taskCompletionSource);
        this.registration = mutableState;
    }

    @Override
    public final boolean isEnabled(ClientRecord record) {
        return this.registration.register.enabled;
    }

    @Override
    public final Feature[] getRequiredFeatures(ClientRecord record) {
        return this.registration.register.features;
    }

    @Override
    public final void executeTask(ClientRecord record) throws RemoteException {
        MutableState mutableState = this.registration;
        ((RegisterCallTask) mutableState.register).methods.registerCall.accept(record.client, this.taskSource);

        // When the holder has no key, the register call has still run, but nothing is stored, so
        // no key lookup can find this registration later.
        ApiKey2 apiKey2 = this.registration.register.holder.key;
        if (apiKey2 != null) {
            record.registrations.put(apiKey2, mutableState);
        }
    }

    @Override
    public final void trackResult(GroupState tracker, boolean z) {
    }
}
