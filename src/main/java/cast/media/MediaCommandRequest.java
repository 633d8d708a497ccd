/*
 * A queued request that, when executed, asks the client's media channel for a status update, the
 * queue status or the media status, depending on mode. Each execute passes a fresh sink from
 * createSink.
 */
package cast.media;

import com.google.android.gms.cast.internal.zzao;

import cast.remote.MessageSink;

public final class MediaCommandRequest extends RemoteRequest {
    public final int mode;
    public final RemoteMediaClient client;

    public MediaCommandRequest(RemoteMediaClient client, int mode) {
        super(client, false);
        this.mode = mode;
        this.client = client;
    }

    /**
     * Fixes mode at 2, which execute handles in its default branch, and passes true to the
     * superclass where the other constructor passes false.
     */
    public MediaCommandRequest(RemoteMediaClient client) {
        super(client, true);
        this.mode = 2;
        this.client = client;
    }

    @Override
    public final void execute() throws zzao {
        // Any mode other than 0 or 1 requests media status.
        switch (mode) {
            case 0:
                RemoteMediaClient client = this.client;
                MessageSink queueStatusRequest = createSink();
                client.channel.requestStatusUpdate(queueStatusRequest);
                break;
            case 1:
                client = this.client;
                queueStatusRequest = createSink();
                client.channel.requestQueueStatus(queueStatusRequest);
                break;
            default:
                client = this.client;
                queueStatusRequest = createSink();
                client.channel.requestMediaStatus(queueStatusRequest);
                break;
        }
    }
}
