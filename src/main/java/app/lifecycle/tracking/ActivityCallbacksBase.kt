/*
 * Provides empty lifecycle callbacks that subclasses override selectively; save-state and
 * destroyed are final, so no subclass can react to those two.
 */
package app.lifecycle.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal abstract class ActivityCallbacksBase : Application.ActivityLifecycleCallbacks {

  final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

  final override fun onActivityDestroyed(activity: Activity) {}

  override fun onActivityCreated(activity: Activity, savedState: Bundle?) {}

  override fun onActivityStarted(activity: Activity) {}

  override fun onActivityResumed(activity: Activity) {}

  override fun onActivityPaused(activity: Activity) {}

  override fun onActivityStopped(activity: Activity) {}

}
