/*
 * Runs on its own thread to find or create the d_2 record that b.d maps to one HttpURLConnection.
 * A connection already in the map gets its record back, and a tagged one may only take over a
 * record with the same tag. An untagged one gets a new record from b.a, with retries, while
 * inFlightHashes blocks a second concurrent creation for the same hash.
 */
package tracing;

import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.action.GlobalConfig;
import app.action.UniversalAdIdParserCompanion;
import sdk.version.DevLogger;

public final class WebRequestTracker extends Thread {
    public static final HashSet inFlightHashes = new HashSet();
    /**
     * Must be set before run or resolveTracker is called; its hashCode is the key in
     * inFlightHashes.
     */
    public HttpURLConnection connection;

    @Override
    public final void run() {
        resolveTracker();
    }

    /**
     * Looks up the tracking record for the connection, reusing one with the same request tag,
     * and otherwise creates it with a few retries.
     */
    public final com.dynatrace.android.callback.d_2 resolveTracker() {
        com.dynatrace.android.callback.d_2 ret = null;
        try {
            WeakHashMap trackers = com.dynatrace.android.callback.b.d;
            com.dynatrace.android.callback.d_2 existing = (com.dynatrace.android.callback.d_2) trackers.get(this.connection);
            if (existing != null) {
                return existing;
            }
            String parsedId = UniversalAdIdParserCompanion.fetchWebReqTag(this.connection);
            if (parsedId != null) {
                WeakHashMap copy;
                synchronized (trackers) {
                    // Iterates a snapshot copied under the map's lock, so the scan itself runs
                    // without holding that lock.
                    copy = new WeakHashMap(trackers);
                }
                for (Map.Entry entry : (Set<Map.Entry>) copy.entrySet()) {
                    if (((com.dynatrace.android.callback.d_2) entry.getValue()).e.sameAs(parsedId)) {
                        if (GlobalConfig.DEBUG) {
                            DevLogger.zlogD(com.dynatrace.android.callback.b.a, "replace tracking for tag " + parsedId);
                        }
                        WeakHashMap cache = com.dynatrace.android.callback.b.d;
                        synchronized (cache) {
                            cache.remove(entry.getKey());
                            cache.put(this.connection, (com.dynatrace.android.callback.d_2) entry.getValue());
                        }
                        return (com.dynatrace.android.callback.d_2) entry.getValue();
                    }
                }
                // A tag with no matching record yields null; only untagged connections, or a
                // lookup that threw, go on to create a record.
                return null;
            }
        } catch (Exception e) {
            if (GlobalConfig.DEBUG) {
                DevLogger.logError();
            }
        }
        HashSet hashSet = WebRequestTracker.inFlightHashes;
        synchronized (hashSet) {
            // If a creation is already running for the same hashCode, this call returns null
            // rather than waiting.
            if (hashSet.contains(this.connection.hashCode())) {
                return null;
            }
            hashSet.add(this.connection.hashCode());
        }
        int attempt = 0;
        // attempt runs from 0 to 3 before the break at 4, so b.a is tried up to four times with a
        // 100 ms sleep after each failure; ret stays null if all four fail.
        while (true) {
            int next = attempt + 1;
            if (attempt > 3) {
                break;
            }
            try {
                ret = com.dynatrace.android.callback.b.a(this.connection);
            } catch (Exception ignore) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException ignoreInterrupt) {
                }
                attempt = next;
                continue;
            }
            break;
        }
        synchronized (WebRequestTracker.inFlightHashes) {
            WebRequestTracker.inFlightHashes.remove(this.connection.hashCode());
        }
        return ret;
    }
}
