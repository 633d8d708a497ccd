/*
 * Base for callbacks attached to a LifecycleFragment; all lifecycle hooks are empty, so subclasses
 * override only the ones they need. The static getFragment chooses the fragment kind from the
 * activity: a FragmentActivity gets the RedBannerErrorUpdateScope instance and any other activity
 * gets a PlatformLifecycleFragment. The ContextWrapper overload always throws
 * UnsupportedOperationException.
 */
package app.connection;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import service.client.Checks;

public abstract class LifecycleCallbacks {
    /**
     * Stored as Object, and cast back to LifecycleFragment in getActivity.
     */
    public final Object lifecycle;

    public LifecycleCallbacks(LifecycleFragment lifecycleFragment) {
        this.lifecycle = lifecycleFragment;
    }

    public static LifecycleFragment getFragment(Activity activity) {
        return getFragment(new ActivityWrapper(activity));
    }

    public static LifecycleFragment getFragment(ContextWrapper contextWrapper) {
        throw new UnsupportedOperationException();
    }

    public static LifecycleFragment getFragment(ActivityWrapper wrapper) {
        // The FragmentActivity test must come first, because a FragmentActivity would also pass
        // hasActivity.
        if (wrapper.isFragmentActivity()) return RedBannerErrorUpdateScope.getInstance(wrapper.getFragmentActivity());
        if (wrapper.hasActivity()) return PlatformLifecycleFragment.getInstance(wrapper.getActivity());
        throw new IllegalArgumentException("Can't get fragment for unexpected activity.");
    }

    public void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
    }

    public final Activity getActivity() {
        Activity lifecycleActivity = ((LifecycleFragment) this.lifecycle).getLifecycleActivity();
        // The fragment's activity passes through Checks.checkNotNull before it is returned.
        Checks.checkNotNull(lifecycleActivity);
        return lifecycleActivity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void onCreate(Bundle bundle) {
    }

    public void onDestroy() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle bundle) {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
