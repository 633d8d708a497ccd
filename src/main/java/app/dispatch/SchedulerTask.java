/*
 * Base for runnable tasks holding a mutable submission time and context flag; the no-argument
 * constructor uses 0 and false.
 */
package app.dispatch;

public abstract class SchedulerTask implements Runnable {
    
    public long submissionTime;
    public boolean taskContext;

    public SchedulerTask(long submissionTime, boolean taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }

    public SchedulerTask() {
        this(0L, false);
    }
}
