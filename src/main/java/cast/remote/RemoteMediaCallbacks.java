/*
 * Callbacks for remote media playback and queue changes: status updates, errors, pause and stop,
 * and items inserted, reordered, loaded, updated or removed. They also cover whole-queue changes,
 * preload start and queue end.
 */
package cast.remote;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

public interface RemoteMediaCallbacks {
    void onStatusUpdated();

    void onError(MediaError mediaError);

    void onPlaybackPaused();

    void onPlaybackStopped();

    void onItemsInserted(int[] itemIds);

    void onItemsReordered(int[] itemIds, int type);

    void onQueueItemsLoaded(MediaQueueItem[] items);

    void onItemsUpdated(int[] itemIds);

    /**
     * Receives the full queue state at once, with a current index, rather than as arrays of item
     * ids.
     */
    void onQueueChanged(List queueItems, List itemIds, int currentIndex);

    void onItemsRemoved(int[] itemIds);

    void onQueueStatusUpdated();

    void onPreloadStarted();

    void onQueueEnded();
}
