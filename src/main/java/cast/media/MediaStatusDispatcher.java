/*
 * Receives media channel callbacks for one RemoteMediaClient and relays each one to every entry in
 * the client's listeners. Several callbacks first require the client's pendingCallbacks to be
 * empty and throw the result of ErrorHelper.unexpectedElement otherwise. onQueueEnded also
 * schedules or cancels each StatusUpdateTask on the client's handler before notifying listeners,
 * so it is where periodic status work starts and stops.
 */
package cast.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaQueueItem;

import cast.remote.RemoteMediaCallbacks;
import support.ErrorHelper;
import tasks.CallbackRunnable;

import java.util.Iterator;
import java.util.List;

/**
 * Forwards media channel callbacks to the listeners of a {@link RemoteMediaClient}.
 */
public final class MediaStatusDispatcher implements RemoteMediaCallbacks {

    public final RemoteMediaClient client;

    public MediaStatusDispatcher(RemoteMediaClient client) {
        this.client = client;
    }

    @Override
    public final void onStatusUpdated() {
        RemoteMediaClient client = this.client;
        Iterator iterator = client.pendingCallbacks.iterator();
        // Fails if any pending callback is queued.
        if (iterator.hasNext()) {
            throw ErrorHelper.unexpectedElement(iterator);
        }
        // Reached only when the iterator had no element. Listeners are called in the collection's
        // iteration order.
        for (RemoteMediaClient.Listener listener : client.listeners) {
            listener.onAdBreakStatusUpdated();
        }
    }

    @Override
    public final void onError(MediaError mediaError) {
        RemoteMediaClient client = this.client;
        for (RemoteMediaClient.Listener listener : client.listeners) {
            listener.getClass();
        }
    }

    @Override
    public final void onPlaybackPaused() {
        RemoteMediaClient client = this.client;
        Iterator iterator = client.pendingCallbacks.iterator();
        if (iterator.hasNext()) {
            throw ErrorHelper.unexpectedElement(iterator);
        }
        for (RemoteMediaClient.Listener listener : client.listeners) {
            listener.onMetadataUpdated();
        }
    }

    @Override
    public final void onPlaybackStopped() {
        RemoteMediaClient client = this.client;
        Iterator iterator = client.pendingCallbacks.iterator();
        if (iterator.hasNext()) {
            throw ErrorHelper.unexpectedElement(iterator);
        }
        for (RemoteMediaClient.Listener listener : client.listeners) {
            listener.onPreloadStatusUpdated();
        }
    }

    @Override
    public final void onItemsInserted(int[] itemIds) {
        RemoteMediaClient client = this.client;
        for (RemoteMediaClient.Listener entry : client.listeners) {
            // The same array reference goes to every listener, so changes one listener makes to it
            // are seen by the listeners after it.
            entry.onItemsInserted(itemIds);
        }
    }

    @Override
    public final void onItemsReordered(int[] itemIds, int tag) {
        RemoteMediaClient client = this.client;
        for (RemoteMediaClient.Listener entry : client.listeners) {
            entry.onItemsReordered(itemIds, tag);
        }
    }

    @Override
    public final void onQueueItemsLoaded(MediaQueueItem[] items) {
        RemoteMediaClient client = this.client;
        for (RemoteMediaClient.Listener entry : client.listeners) {
            entry.onQueueItemsLoaded(items);
        }
    }

    @Override
    public final void onItemsUpdated(int[] items) {
        RemoteMediaClient client = this.client;
        for (RemoteMediaClient.Listener entry : client.listeners) {
            entry.onItemsUpdated(items);
        }
    }

    @Override
    public final void onQueueChanged(List queueItems, List itemsToRemove, int j) {
        RemoteMediaClient client = this.client;
        for (RemoteMediaClient.Listener entry : client.listeners) {
            // Both lists and j are passed on unchanged.
            entry.onQueueChanged(queueItems, itemsToRemove, j);
        }
    }

    @Override
    public final void onItemsRemoved(int[] items) {
        RemoteMediaClient client = this.client;
        for (RemoteMediaClient.Listener entry : client.listeners) {
            entry.onItemsRemoved(items);
        }
    }

    @Override
    public final void onQueueStatusUpdated() {
        RemoteMediaClient client = this.client;
        Iterator iterator = client.pendingCallbacks.iterator();
        if (iterator.hasNext()) {
            throw ErrorHelper.unexpectedElement(iterator);
        }
        for (RemoteMediaClient.Listener entry : client.listeners) {
            entry.onQueueStatusUpdated();
        }
    }

    @Override
    public final void onPreloadStarted() {
        RemoteMediaClient client = this.client;
        for (RemoteMediaClient.Listener entry : client.listeners) {
            entry.onPreloadStarted();
        }
    }

    @Override
    public final void onQueueEnded() {
        RemoteMediaClient client = this.client;
        // The tasks are handled before the pending check, so scheduling changes take effect even
        // when that check throws.
        for (StatusUpdateTask entry : client.statusTasks.values()) {
            // Example: with a media session, an unscheduled task with intervalMs 1000 is removed
            // from the handler, marked scheduled and posted to run 1000 ms later. Without a
            // session, a scheduled task is removed and marked unscheduled. In the other two
            // combinations the task is left as it is.
            if (client.hasMediaSession() && !entry.scheduled) {
                RemoteMediaClient remoteMediaClient = entry.owner;
                CallbackRunnable task = entry.task;
                // Removing any earlier posting of the same runnable first means the new delay
                // replaces it rather than adding a second run.
                remoteMediaClient.handler.removeCallbacks(task);
                entry.scheduled = true;
                remoteMediaClient.handler.postDelayed(task, entry.intervalMs);
            } else if (!client.hasMediaSession() && entry.scheduled) {
                RemoteMediaClient remoteMediaClient2 = entry.owner;
                CallbackRunnable task = entry.task;
                remoteMediaClient2.handler.removeCallbacks(task);
                entry.scheduled = false;
            }
            // Only scheduled entries refresh their own listener set, and only while the client is
            // buffering, has a pending queue load, is paused or is loading the next item.
            if (entry.scheduled && (client.isBuffering() || client.hasPendingQueueLoad() || client.isPaused() || client.isLoadingNextItem())) {
                client.updateListeners(entry.listeners);
            }
        }
        Iterator iterator = client.pendingCallbacks.iterator();
        if (iterator.hasNext()) {
            throw ErrorHelper.unexpectedElement(iterator);
        }
        for (RemoteMediaClient.Listener listener : client.listeners) {
            // Listeners get onStatusUpdated only after every status task has been handled.
            listener.onStatusUpdated();
        }
    }
}
