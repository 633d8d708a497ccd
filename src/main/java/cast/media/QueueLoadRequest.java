/*
 * A queued request that, when executed, sends the stored queue items, start and end indices, play
 * position and custom data to the client's channel through insertItems, with a fresh sink from
 * createSink.
 */
package cast.media;

import com.google.android.gms.cast.MediaQueueItem;

import cast.remote.MessageSink;
import json.JsonDocument;

public final class QueueLoadRequest extends RemoteRequest {
    public final JsonDocument customData;
    public final long playPosition;
    public final int startIndex;
    public final int endIndex;
    public final RemoteMediaClient client;
    public final MediaQueueItem[] items;

    public QueueLoadRequest(RemoteMediaClient client, MediaQueueItem[] mediaQueueItemArr, int startIndex, int endIndex, long playPosition, JsonDocument jsonDocument) {
        super(client, false);
        this.client = client;
        // The array is kept by reference, so changes made to it before execute runs reach the
        // channel.
        this.items = mediaQueueItemArr;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.playPosition = playPosition;
        this.customData = jsonDocument;
    }

    @Override
    public final void execute() {
        RemoteMediaClient remoteMediaClient = this.client;
        MessageSink queueStatusRequest = createSink();
        // The indices are passed through as given, with no range check against the array length in
        // this class.
        int start = this.startIndex;
        int end = this.endIndex;
        remoteMediaClient.channel.insertItems(queueStatusRequest, items, start, end, playPosition, customData);
    }

}
