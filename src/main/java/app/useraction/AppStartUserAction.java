/*
 * An app-start child action attached under an AutoUserAction, which reports its end to an
 * AppStartListener. Discarding it cancels the app start; closing it reports the app start stopped.
 */
package app.useraction;

import com.dynatrace.android.agent.EventType;

import app.action.Action;
import app.appstart.AppStartListener;

public class AppStartUserAction extends Action {

    public final AutoUserAction parent;
    public final AppStartListener appStartListener;

    public AppStartUserAction(String name, AutoUserAction parent, AppStartListener appStartListener) {
        // Session, tag id, server id and config all come from the parent's actionConfig, so the
        // parent must be non-null.
        super(name, EventType.ACTION_MANUAL, parent.actionConfig.session, parent.actionConfig.tagId, parent.actionConfig.serverId, false, parent.actionConfig);
        this.appStartListener = appStartListener;
        this.parent = parent;
    }

    public final UserAction getParentUserAction() {
        return parent;
    }

    @Override
    public final StringBuilder createEventData() {
        return new StringBuilder();
    }

    @Override
    public final void discardAction() {
        // Once the action is finished this returns at once, so cancelAppStart is not reached again
        // through this path.
        if (finished) {
            return;
        }
        super.close(false);
        appStartListener.cancelAppStart();
    }

    @Override
    public final void close(boolean shouldIgnore) {
        if (finished) {
            return;
        }
        // shouldIgnore is not passed on; the base close always receives false, and then the
        // listener is told the app start stopped.
        super.close(false);
        appStartListener.appStartStopped();
    }
}
