/*
 * Wraps one Activity so lifecycle lookup can ask whether it is a FragmentActivity and choose the
 * matching fragment kind. Building it from a ContextWrapper always throws
 * UnsupportedOperationException.
 */
package app.connection;

import android.app.Activity;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import service.client.Checks;

public class ActivityWrapper {
    public final Activity activity;

    public ActivityWrapper(Activity activity) {
        Checks.checkNotNull(activity, "Activity must not be null");
        this.activity = activity;
    }

    @Deprecated
    public ActivityWrapper(ContextWrapper contextWrapper) {
        throw new UnsupportedOperationException();
    }

    public final Activity getActivity() {
        return this.activity;
    }

    /**
     * The cast is unchecked, so callers test isFragmentActivity first, as
     * LifecycleCallbacks.getFragment does; otherwise a ClassCastException follows.
     */
    public final FragmentActivity getFragmentActivity() {
        return (FragmentActivity) this.activity;
    }

    public final boolean hasActivity() {
        return Objects.nonNull(this.activity);
    }

    public final boolean isFragmentActivity() {
        return this.activity instanceof FragmentActivity;
    }
}
