/*
 * Runs one remote call with a target id on the wearable service. doExecute picks the service
 * method by mode, zze for mode 0 and zzy for any other mode, and passes an ExecuteCallback tied to
 * this operation. createFailedResult wraps a failure status in a FailedResult.
 */
package wearable2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class StringCallOperation extends com.google.android.gms.internal.location.f_2 {

    public final String targetId;
    public final int mode;

    public StringCallOperation(com.google.android.gms.common.api.k_2 googleApiClient, String targetId, int mode) {
        super(googleApiClient, 3);
        this.mode = mode;
        this.targetId = targetId;

    }

    @Override
    public final com.google.android.gms.common.api.v_2 createFailedResult(Status status) {
        // Both branches build the same FailedResult, so the mode does not change the failure
        // result.
        switch (this.mode) {
            case 0:
                return new FailedResult(status);
            default:
                return new FailedResult(status);
        }
    }

    @Override
    public final void doExecute(com.google.android.gms.common.api.b api) throws RemoteException {
        switch (this.mode) {
            case 0:
                ((WearableService) ((ApiClientImpl) api).getService()).zze(new ExecuteCallback(this, 0), this.targetId);
                return;
            default:
                ((WearableService) ((ApiClientImpl) api).getService()).zzy(new ExecuteCallback(this, 14), this.targetId);
                return;
        }
    }
}
