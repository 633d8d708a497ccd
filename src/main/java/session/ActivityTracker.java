/*
 * Counts started activities and passes lifecycle work to background threads. Creating an activity
 * triggers handling of its launching intent, and each start or stop records a session event. The
 * other callbacks do nothing.
 */
package session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    // Number of currently started activities.
    public static int activityCount = 0;

    /**
     * The context must be the Application itself, or the cast throws ClassCastException; the
     * counter is reset after registration.
     */
    public ActivityTracker(Context context) {
        ((Application) context).registerActivityLifecycleCallbacks(this);
        activityCount = 0;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Context applicationContext = activity.getApplicationContext();
        Intent intent = activity.getIntent();
        new Thread(new NotificationActionTask(applicationContext, intent)).start();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Start and stop tasks run on separate new threads, so their saves may finish in either
        // order.
        activityCount++;
        activity.hashCode();
        new Thread(new SessionStartTask(activity)).start();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activityCount--;
        activity.hashCode();
        new Thread(new SessionStopTask(activity)).start();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

}
