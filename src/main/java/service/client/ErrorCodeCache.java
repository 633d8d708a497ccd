/*
 * Caches Google Play services availability results by minimum APK version, so repeated checks for
 * the same version skip the availability call. resolveErrorCode first reads the cache, then reuses
 * a success recorded for any higher version, and only then asks the availability object. Whatever
 * result it gets is stored.
 */
package service.client;

import android.content.Context;
import android.util.SparseIntArray;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class ErrorCodeCache {
    public final SparseIntArray cache = new SparseIntArray();
    public final com.google.android.gms.common.a_2 availability;

    public ErrorCodeCache() {
        this(GoogleApiAvailability.d);
    }

    public ErrorCodeCache(com.google.android.gms.common.a_2 googleApiAvailability) {
        Checks.checkNotNull(googleApiAvailability);
        this.availability = googleApiAvailability;
    }

    /**
     * Returns -1 when nothing is cached for the version; the context argument is not read.
     */
    public final int getCachedErrorCode(Context context, int minApkVersion) {
        return this.cache.get(minApkVersion, -1);
    }

    @ResultIgnorabilityUnspecified
    public final int resolveErrorCode(Context context, com.google.android.gms.common.api.f_2 client) {
        Checks.checkNotNull(context);
        Checks.checkNotNull(client);
        if (!client.requiresGooglePlayServices()) {
            return 0;
        }
        int minApkVersion = client.getMinApkVersion();
        int cachedErrorCode = getCachedErrorCode(context, minApkVersion);
        if (cachedErrorCode != -1) {
            return cachedErrorCode;
        }
        int errorCode = -1;
        int index = 0;
        while (true) {
            if (index >= this.cache.size()) {
                break;
            }
            int keyAt = this.cache.keyAt(index);
            // Success for a higher required version implies success for this lower one. For
            // example, a cache of {200:0} with minApkVersion 150 gives 0 without a query.
            if (keyAt > minApkVersion && this.cache.get(keyAt) == 0) {
                errorCode = 0;
                break;
            }
            index++;
        }
        if (errorCode == -1) {
            errorCode = this.availability.isGooglePlayServicesAvailable(context, minApkVersion);
        }
        // Failure codes are cached too, so clear must be called before a later call will query
        // availability again.
        this.cache.put(minApkVersion, errorCode);
        return errorCode;
    }

    public final void clear() {
        this.cache.clear();
    }
}
