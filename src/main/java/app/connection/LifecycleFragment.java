/*
 * Host through which lifecycle callbacks are registered and found by a string tag. It also exposes
 * its activity, whether it is created or started, and launching an activity for a result.
 */
package app.connection;

import android.app.Activity;
import android.content.Intent;

public interface LifecycleFragment {
    void addCallback(String str, LifecycleCallbacks cb);

    <T extends LifecycleCallbacks> T getCallbackOrNull(String str, Class<T> cls);

    Activity getLifecycleActivity();

    boolean isCreated();

    boolean isStarted();

    void startActivityForResult(Intent intent, int requestCode);
}
