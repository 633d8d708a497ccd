/*
 * Runnable that, at background priority, processes visits, creates an ActivityTracker and runs a
 * sync. Afterwards it may start ServiceGate, depending on the stored and current network types.
 * This last step runs only when PermissionChecker grants. Stored IP_NETWORK_TYPE and
 * IP_USER_ACORN_CODE decide whether the active network is queried at all. The current type and the
 * same stored values decide whether the gate starts, with a home fallback of 6 set first when the
 * classifier has no acorn code.
 */
package sdk.startup;

import static android.os.Process.THREAD_PRIORITY_BACKGROUND;
import static android.os.Process.setThreadPriority;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.preferences.PreferencesStore;

import app.visits.VisitHandler;

import classification.UserClassifier;

import service.ServiceGate;

import util.PermissionChecker;

import session.ActivityTracker;

import sync.SyncHandler;

public final class NetworkSyncTask implements Runnable {

    public final Context context;
    public final PreferencesStore preferences;

    public NetworkSyncTask(Context context, PreferencesStore preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public void run() {

        setThreadPriority(THREAD_PRIORITY_BACKGROUND);

        VisitHandler.process(context, preferences);

        new ActivityTracker(context);

        SyncHandler.process(context, preferences);

        UserClassifier userClassifier = new UserClassifier(context, preferences);

        if (PermissionChecker.isGranted(context)) {

            // Stays 0 when there is no active network or its type is not one of the cases below.
            int networkType = 0;
            int currentNetworkType = preferences.prefs
                    .getInt("IP_NETWORK_TYPE", 0);
            int currentAcornCode = preferences.prefs
                    .getInt("IP_USER_ACORN_CODE", -1);

            // Stored network types: 2 for Wi-Fi, Bluetooth and Ethernet, 10 for mobile and WiMAX
            if (currentNetworkType != 2 || currentAcornCode == -1) {

                ConnectivityManager connMgr = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when no network is active, which leaves
                // networkType at 0.
                NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();

                if (activeNetwork != null) {
                    switch (activeNetwork.getType()) {
                        case ConnectivityManager.TYPE_MOBILE:
                        case ConnectivityManager.TYPE_WIMAX:
                            networkType = 10;
                            break;
                        case ConnectivityManager.TYPE_WIFI:
                        case ConnectivityManager.TYPE_BLUETOOTH:
                        case ConnectivityManager.TYPE_ETHERNET:
                            networkType = 2;
                            break;
                        default:
                            break;
                    }
                }

                // Cases: stored 10 with current 2 starts; stored 10 with current 10 or 0 does not;
                // stored 0 starts only when the stored code is -1; stored 2 gets here only with
                // code -1 and then starts.
                if ((currentNetworkType != 10 || networkType == 2)
                        && (currentNetworkType != 0 || currentAcornCode == -1)) {

                    // The home fallback of 6 is stored before the gate starts, and only when the
                    // classifier reports no acorn code.
                    if (userClassifier.getAcornCode() == -1) {
                        preferences.setHomeFallback(6);
                    }
                    new ServiceGate();
                    ServiceGate.start(context, preferences);
                }
            }
        }
    }

}
