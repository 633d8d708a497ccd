/*
 * Queued client operation that passes its zzbu argument's a_5, a URI and begin and end values to
 * the client's sendFile, giving itself as the first argument. On failure the result is just the
 * Status.
 */
package wearable2;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzbu;

public final class DataRangeOperation  extends com.google.android.gms.internal.location.f_2 {

    public final zzbu args;

    public final Uri uri;
    public final long begin;
    public final long end;

    public DataRangeOperation(zzbu args, GoogleApiClient client, Uri uri, long begin, long end) {
        super(client, 3);
        this.args=args;
        this.uri=uri;
        this.begin=begin;
        this.end=end;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // A Status is itself a Result, so a failure needs no wrapper object.
        return status;
    }

    /**
     * The connection must be an ApiClientImpl; any other type fails the cast.
     */
    @Override
    public final void doExecute(com.google.android.gms.common.api.b connection) {
        ((ApiClientImpl)connection).sendFile(this, this.args.a_5, this.uri, this.begin, this.end);
    }
}
