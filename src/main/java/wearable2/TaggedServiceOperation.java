/*
 * Queued client operation that keeps either a zzbu (mode 0) or a String path (mode 1) in one
 * payload field, chosen by which constructor ran, together with an int id. Mode 0 calls
 * closeChannelWithCode with the zzbu's a_5 and the id. Mode 1 calls requestPath with the path and
 * the id.
 */
package wearable2;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzbu;

public final class TaggedServiceOperation extends com.google.android.gms.internal.location.f_2 {

    public final int mode;
    public final int id;
    public final Object payload;

    public TaggedServiceOperation(GoogleApiClient client, String path, int id) {
        super(client, 3);
        this.mode=1;
        // Mode and payload type are set together in each constructor, so the casts in doExecute
        // match. Setting one without the other would cause a ClassCastException.
        this.payload=(Object)path;
        this.id = id;
    }

    public TaggedServiceOperation(zzbu args, GoogleApiClient client, int id) {
        super(client, 3);
        this.mode=0;
        this.payload=(Object)args;
        this.id = id;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Mode 0 fails with the Status alone; mode 1 fails with an ItemResult carrying null.
        switch (mode) {
            case 0:
                return status;
            default:
                return new ItemResult(status, null);
        }
    }

    @Override
    public final void doExecute(com.google.android.gms.common.api.b connection) {
        try {
            switch (mode) {
                case 0:
                    ((WearableService)((ApiClientImpl)connection).getService()).closeChannelWithCode(new ExecuteCallback(this, 2), ((zzbu)this.payload).a_5, this.id);
                    break;
                default:
                    ((WearableService)((ApiClientImpl)connection).getService()).requestPath(new ExecuteCallback(this, 5), (String)this.payload, this.id);
                    break;
            }
        } catch (Throwable th) {
            // Exceptions from the service, checked or not, reach the caller unchanged.
            throw rethrow(th);
        }
    }

    // Rethrows any exception from the service call without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
