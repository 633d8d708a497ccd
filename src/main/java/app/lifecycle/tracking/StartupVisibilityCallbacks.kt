/*
 * Reports startup phases and visibility events from the standard lifecycle callbacks, which fire
 * during the activity's own lifecycle calls rather than in pre/post hooks.
 */
package app.lifecycle.tracking

import android.app.Activity
import android.os.Bundle
import app.startup.ActivityLifecycleListener
import app.startup.AppStartupListener
import com.dynatrace.agent.lifecycle.model.AppStartupPhase

@Suppress("deprecation")
internal class StartupVisibilityCallbacks(
    private val appStartupManager: AppStartupListener,
    private val visibilityManager: ActivityLifecycleListener
) : ActivityCallbacksBase() {

    override fun onActivityCreated(activity: Activity, savedState: Bundle?) {
        appStartupManager.onStartupPhase(AppStartupPhase.ACTIVITY_CREATE)
    }

    override fun onActivityStarted(activity: Activity) {
        // The startup phase is reported before the visibility listener hears of the start.
        appStartupManager.onStartupPhase(AppStartupPhase.ACTIVITY_START)
        visibilityManager.onActivityStarted(System.identityHashCode(activity))
    }

    override fun onActivityResumed(activity: Activity) {
        appStartupManager.onStartupPhase(AppStartupPhase.ACTIVITY_RESUMED)
    }

    override fun onActivityStopped(activity: Activity) {
        // The same identity-hash key used at start is passed here, so the listener can pair the
        // two events.
        visibilityManager.onActivityStopped(
            System.identityHashCode(activity),
            activity.isChangingConfigurations
        )
    }

    override fun onActivityPaused(activity: Activity) {
        visibilityManager.onActivityPaused(System.identityHashCode(activity))
    }

}
