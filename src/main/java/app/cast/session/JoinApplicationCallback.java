/*
 * When the join-application task completes, passes the owner's cast field and the task result to
 * CastLogger under the label joinApplication.
 */
package app.cast.session;

import tasks.CompletionListener;
import tasks.TaskResult;

public final class JoinApplicationCallback implements CompletionListener {
    public final SessionManager owner;

    public JoinApplicationCallback(SessionManager sessionManager) {
        this.owner = sessionManager;
    }

    @Override
    public final void onComplete(TaskResult task) {
        CastLogger.logResult(this.owner.cast, "joinApplication", task);
    }
}
