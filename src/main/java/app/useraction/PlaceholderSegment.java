/*
 * A child action that stands in for a lifecycle source inside an AutoUserAction. When it closes,
 * it tells the LifecycleDelegate stored through setLifecycleDelegates that the user action for
 * that source has closed.
 */
package app.useraction;

import com.dynatrace.android.agent.EventType;

import app.action.Action;
import app.lifecycle.LifecycleDelegate;
import app.lifecycletracking.LifecycleSource;

public class PlaceholderSegment extends Action {

    public LifecycleSource lifecycleSource;
    public LifecycleDelegate lifecycleDelegate;

    public PlaceholderSegment(String name, AutoUserAction parent) {
        super(name, EventType.ACTION_MANUAL, parent.actionConfig.session, parent.actionConfig.tagId, parent.actionConfig.serverId, false, parent.actionConfig);
    }

    @Override
    public final StringBuilder createEventData() {
        return new StringBuilder();
    }

    @Override
    public final void close(boolean shouldIgnore) {
        // Once finished, this returns early, so the delegate is not notified again through this
        // path.
        if (finished) {
            return;
        }
        super.close(false);
        // Requires setLifecycleDelegates to have run first; without it, lifecycleDelegate is null
        // here and a NullPointerException is thrown.
        lifecycleDelegate.onUserActionClosed(lifecycleSource);
    }

    public final void setLifecycleDelegates(LifecycleSource lifecycleSource, LifecycleDelegate lifecycleDelegate) {
        this.lifecycleDelegate = lifecycleDelegate;
        this.lifecycleSource = lifecycleSource;
    }
}
