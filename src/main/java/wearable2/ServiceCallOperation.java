/*
 * Queued client operation whose mode selects one of three service calls on its zzbu argument's
 * a_5. Mode 0 calls closeChannel, mode 1 calls openInputStream, and any other mode calls
 * openOutputStream. The same mode also selects the failure result, so createFailedResult and
 * doExecute must be changed together when a mode is added.
 */
package wearable2;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzbu;

public final class ServiceCallOperation extends com.google.android.gms.internal.location.f_2 {

    public final zzbu args;

    public final int mode;

    public ServiceCallOperation(zzbu args, GoogleApiClient client, int mode) {
        super(client, 3);
        this.mode=mode;
        this.args = args;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Mode 0 fails with the Status alone, mode 1 with a DataResult, and every other mode with
        // a DataItemHolder; both wrappers carry null.
        switch (mode) {
            case 0:
                return status;
            case 1:
                return new DataResult(status, null);
            default:
                return new DataItemHolder(status, null);
        }
    }

    @Override
    public final void doExecute(com.google.android.gms.common.api.b connection) {
        try {
            switch (mode) {
                case 0:
                    ((WearableService) ((ApiClientImpl) connection).getService()).closeChannel(new ExecuteCallback(this,1), this.args.a_5);
                    break;
                case 1:
                    ApiClientImpl client = (ApiClientImpl) connection;
                    zzbu target = this.args;
                    // A new ResultHolder is made on every execution, and the same instance goes
                    // both to the TaskCallback and to the service call. The input stream uses
                    // TaskCallback type 0 and the output stream uses type 1.
                    ResultHolder inputHolder = new ResultHolder();
                    ((WearableService) client.getService()).openInputStream(new TaskCallback(this, inputHolder, 0), inputHolder, target.a_5);
                    break;
                default:
                    ApiClientImpl client2 = (ApiClientImpl) connection;
                    zzbu target2 = this.args;
                    ResultHolder outputHolder = new ResultHolder();
                    ((WearableService) client2.getService()).openOutputStream(new TaskCallback(this, outputHolder, 1), outputHolder, target2.a_5);
                    break;
            }
        } catch (Throwable th) {
            // Any throwable, including a RemoteException, leaves doExecute as it was thrown; it is
            // not turned into a failed result here.
            throw rethrow(th);
        }
    }

    // Rethrows any exception from the service call without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
