/*
 * Queued client operation that passes its zzbu argument's a_5, a URI and a boolean flag to the
 * client's receiveFile, giving itself as the first argument. A failure yields the Status as the
 * result.
 */
package wearable2;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzbu;

public final class UriSyncOperation extends com.google.android.gms.internal.location.f_2 {

    public final zzbu args;

    public final Uri uri;
    public final boolean flag;

    public UriSyncOperation(zzbu args, GoogleApiClient client, Uri uri, boolean flag) {
        super(client, 3);
        this.args=args;
        this.uri=uri;
        this.flag=flag;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }

    /**
     * The connection must be an ApiClientImpl, or the cast fails with ClassCastException.
     */
    @Override
    public final void doExecute(com.google.android.gms.common.api.b connection) {
        ((ApiClientImpl)connection).receiveFile(this, this.args.a_5, this.uri, this.flag);
    }
}
