/*
 * Base for Cast API calls whose result is a Status, bound to CastApi.API and a given client.
 */
package cast.remote;

import castapi.CastApi;

import com.google.android.gms.common.api.Status;

public abstract class StatusResultCallback extends com.google.android.gms.common.api.internal.a_2 {
    public StatusResultCallback(com.google.android.gms.common.api.k_2 googleApiClient) {
        super(CastApi.API, googleApiClient);
    }

    /**
     * Completes the pending call at once with a failed result built from a Status with code 2001.
     */
    public final void failWithStatus(int errorStatus) {
        setResult(createFailedResult(new Status(2001, null, null, null)));
    }
}
