/*
 * Holds one periodic status task: the owning client, its listener set, the delay in milliseconds
 * and the runnable posted on the owner's handler. The scheduled flag starts false and is switched
 * by MediaStatusDispatcher.onQueueEnded.
 */
package cast.media;

import java.util.HashSet;

import tasks.CallbackRunnable;

public final class StatusUpdateTask {
    public final RemoteMediaClient owner;
    public final HashSet listeners;
    public final long intervalMs;
    public final CallbackRunnable task;
    public boolean scheduled;

    public StatusUpdateTask(RemoteMediaClient owner, long intervalMs) {
        this.owner = owner;
        this.listeners = new HashSet();
        this.intervalMs = intervalMs;
        this.task = new CallbackRunnable(this, 2);
    }
}
