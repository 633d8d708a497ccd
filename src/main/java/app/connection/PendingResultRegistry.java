/*
 * Tracks pending results registered by ApiCallDispatcher. The set is synchronized and weak-keyed,
 * so a result nobody else references can be collected. cancelAll walks an array snapshot, calls
 * zan(null) on each result, and removes those for which zam() returns true. Because it walks a
 * snapshot, removing entries inside the loop does not disturb the iteration.
 */
package app.connection;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultRegistry {
    public static final Status connectionLostStatus = new Status(8, "The connection to Google Play services was lost", null, null);
    public final Set pendingResults = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
    public final RegistryRef registryRef = new RegistryRef(this);

    public final void cancelAll() {
        for (BasePendingResult basePendingResult : (BasePendingResult[]) this.pendingResults.toArray(new BasePendingResult[0])) {
            basePendingResult.zan(null);
            if (basePendingResult.zam()) {
                this.pendingResults.remove(basePendingResult);
            }
        }
    }
}
