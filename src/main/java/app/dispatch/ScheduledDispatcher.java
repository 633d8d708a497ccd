/*
 * A TaskQueue subclass; the no-argument constructor passes false, and the other passes on the
 * given daemon flag.
 */
package app.dispatch;

import app.coroutines.internal.TaskQueue;

public final class ScheduledDispatcher
    extends TaskQueue {

    public ScheduledDispatcher() {
        super(false);
    }

    public ScheduledDispatcher(boolean daemon) {
        super(daemon);
    }

}
