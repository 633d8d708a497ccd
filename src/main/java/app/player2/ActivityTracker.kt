/*
 * Records the most recently resumed activity in AppContextHolder, held through a weak reference so
 * tracking does not keep it alive; every other lifecycle callback does nothing.
 */
package app.player2

import ad.player.AppContextHolder
import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Application lifecycle callbacks class that will keep a reference to the current [Activity]
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        // Each resume overwrites the reference and no callback clears it, so get() on it can
        // return null once the activity is collected.
        AppContextHolder.currentActivity = WeakReference(activity)
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivityStarted(activity: Activity) = Unit
}
