/*
 * Reports the application-create startup phase, then registers activity lifecycle callbacks that
 * pass startup and visibility events to the two listeners. The started flag makes onAppStart act
 * once. onAgentShutdown clears the flag and unregisters the callbacks, so a later onAppStart
 * registers them again.
 */
package app.startup

import android.app.Application
import android.os.Build
import app.lifecycle.tracking.ActivityCallbacksBase
import app.lifecycle.tracking.StartupPhaseCallbacks
import app.lifecycle.tracking.StartupVisibilityCallbacks
import com.dynatrace.agent.lifecycle.model.AppStartupPhase

class AppStartupTracker(
    val appStartupManager: AppStartupListener,
    visibilityManager: ActivityLifecycleListener,
    val application: Application
) {
    /**
     * Android 10 (API 29) and newer get StartupPhaseCallbacks, older versions
     * StartupVisibilityCallbacks; both receive the same two listeners.
     */
    val lifecycleCallbacks: ActivityCallbacksBase = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        StartupPhaseCallbacks(appStartupManager, visibilityManager)
    } else {
        StartupVisibilityCallbacks(appStartupManager, visibilityManager)
    }

    var started = false

    fun onAgentShutdown() {
        started = false
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun onAppStart() {
        if (!started) {
            started = true

            appStartupManager.onStartupPhase(
                AppStartupPhase.APPLICATION_CREATE
            )

            application.registerActivityLifecycleCallbacks(
                lifecycleCallbacks
            )
        }
    }
}
