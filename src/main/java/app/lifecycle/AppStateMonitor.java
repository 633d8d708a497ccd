/*
 * Builds an AppStateTracker, attaches a listener to it, and registers it for the Application's
 * activity lifecycle callbacks, keeping it so it can be unregistered later.
 */
package app.lifecycle;

import android.app.Application;

import app.action.AppLifecycleListener;
import app.tracking.TrackingSupport;

public class AppStateMonitor {

    public AppStateTracker callbacks;

    public AppStateMonitor() {}

    /**
     * Call stopMonitoring before starting again, because only the tracker currently held in
     * callbacks is ever unregistered.
     */
    public final void startMonitoring(Application app) {
        callbacks = new AppStateTracker(new TrackingSupport(0));

        callbacks.registerAppStateListener(new AppLifecycleListener(0));

        app.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Does nothing when monitoring never started or was already stopped.
     */
    public final void stopMonitoring(Application app) {
        if (callbacks != null) {
            app.unregisterActivityLifecycleCallbacks(callbacks);
            callbacks = null;
        }
    }

    /**
     * The int argument is ignored.
     */
    public AppStateMonitor(int i) {}
}
