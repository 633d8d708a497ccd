/*
 * Reports startup phases from the pre/post lifecycle hooks and forwards start, stop and pause
 * events to a visibility listener. Each activity is keyed by its identity hash code.
 */
package app.lifecycle.tracking

import android.app.Activity
import android.os.Bundle
import app.startup.ActivityLifecycleListener
import app.startup.AppStartupListener
import com.dynatrace.agent.lifecycle.model.AppStartupPhase

internal class StartupPhaseCallbacks(
    private val appStartupManager: AppStartupListener,
    private val visibilityManager: ActivityLifecycleListener
) : ActivityCallbacksBase() {

    /**
     * The pre/post hooks exist only on API 29 and later, and they fire around the activity's own
     * onCreate, onStart and onResume.
     */
    override fun onActivityPreCreated(activity: Activity, savedState: Bundle?) {
        appStartupManager.onStartupPhase(AppStartupPhase.ACTIVITY_CREATE)
    }

    override fun onActivityPreStarted(activity: Activity) {
        appStartupManager.onStartupPhase(AppStartupPhase.ACTIVITY_START)
    }

    override fun onActivityPostResumed(activity: Activity) {
        appStartupManager.onStartupPhase(AppStartupPhase.ACTIVITY_RESUMED)
    }

    override fun onActivityStarted(activity: Activity) {
        // identityHashCode gives the same key for the same instance whatever equals/hashCode does,
        // though distinct instances are not guaranteed distinct values.
        visibilityManager.onActivityStarted(System.identityHashCode(activity))
    }

    override fun onActivityStopped(activity: Activity) {
        // isChangingConfigurations lets the listener tell a configuration-change stop from a real
        // one.
        visibilityManager.onActivityStopped(
            System.identityHashCode(activity),
            activity.isChangingConfigurations
        )
    }

    override fun onActivityPaused(activity: Activity) {
        visibilityManager.onActivityPaused(System.identityHashCode(activity))
    }

}
