/*
 * An Executor that runs each task at once on the calling thread, so the task's exceptions reach
 * the caller.
 */
package coroutines;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor instance = new DirectExecutor();

    @Override
    public final void execute(Runnable task) {
        task.run();
    }
}
