/*
 * When the launch-application task completes, passes the owner's cast field and the task result to
 * CastLogger under the label launchApplication.
 */
package app.cast.session;

import tasks.CompletionListener;
import tasks.TaskResult;

public final class LaunchApplicationCallback implements CompletionListener {
    public final SessionManager owner;

    public LaunchApplicationCallback(SessionManager sessionManager) {
        this.owner = sessionManager;
    }

    @Override
    public final void onComplete(TaskResult task) {
        CastLogger.logResult(this.owner.cast, "launchApplication", task);
    }
}
