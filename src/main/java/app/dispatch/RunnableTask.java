/*
 * Wraps a Runnable as a scheduler task carrying its submission time and context flag; run
 * delegates straight to the block.
 */
package app.dispatch;

import kotlinx.coroutines.DebugStringsKt;

public final class RunnableTask extends SchedulerTask {
    
    public final Runnable block;

    public RunnableTask(Runnable block, long submissionTime, boolean taskContext) {
        super(submissionTime, taskContext);
        this.block = block;
    }

    @Override
    public final void run() {
        block.run();
    }

    @Override
    public final String toString() {
        Runnable runnable = block;
        // Renders as Task[class@hex, submissionTime, flag text], with the flag text coming from
        // SchedulerDefaults.
        return "Task["
        + DebugStringsKt.getClassSimpleName(runnable)
        + "@" + DebugStringsKt.getHexAddress(runnable)
        + ", " + submissionTime
        + ", " + SchedulerDefaults._access$taskContextString(taskContext) + "]";
    }

}
