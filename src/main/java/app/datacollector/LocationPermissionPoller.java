/*
 * Runnable that waits for the app to hold coarse or fine location permission, then restarts the
 * DataCollector's polling; until then it re-posts itself on the collector's handler every 1000 ms.
 */
package app.datacollector;

import ad.player.AppContextHolder;
import android.content.Context;
import app.permission.PermissionManager;

public final class LocationPermissionPoller
        implements Runnable {
    public final DataCollector controller;

    public LocationPermissionPoller(DataCollector dataCollector) {
        this.controller = dataCollector;
    }

    @Override
    public final void run() {
        Context context = AppContextHolder.appContext;
        // A null app context is treated like a missing permission and falls through to the retry.
        if (context != null) {
            DataCollector dataCollector = this.controller;
            PermissionManager permissionManager = PermissionManager.INSTANCE;
            // 0 is PackageManager.PERMISSION_GRANTED; either location permission is enough to
            // proceed.
            if (permissionManager.checkCallingOrSelfPermission(context,
                    "android.permission.ACCESS_COARSE_LOCATION") ==
                    0 || permissionManager.checkCallingOrSelfPermission(context,
                    "android.permission.ACCESS_FINE_LOCATION") == 0) {
                // Stop before start so polling begins afresh; returning here without re-posting
                // ends the retry chain.
                dataCollector.stopPolling();
                dataCollector.startPolling();
                return;
            }
        }
        // Check again in a second until a location permission is granted
        this.controller.handler.postDelayed((Runnable) this, 0x3E8L);
    }
}
