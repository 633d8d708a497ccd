/*
 * A queued request whose value is interpreted by mode when it executes. Mode 0 sets active track
 * ids from a long[], 1 sets a TextTrackStyle, 2 removes queue items by int[], 3 loads
 * MediaLoadRequestData, 4 sends a String message, and any other mode sends RequestOptions as a
 * custom request.
 */
package cast.media;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.cast.internal.zzao;

import java.io.Serializable;

import cast.remote.MessageSink;
import castdata.RequestOptions;

public final class TypedMediaRequest extends RemoteRequest {
    public final int mode;
    public final RemoteMediaClient client;
    public final Object value;

    /**
     * Java picks this overload when the argument's static type is Serializable or a subtype, which
     * includes String, long[] and int[]. This overload passes true to the superclass, where the
     * Object overload passes false.
     */
    public TypedMediaRequest(RemoteMediaClient client, Serializable serializable, int mode) {
        super(client, true);
        this.mode = mode;
        this.client = client;
        this.value = serializable;
    }

    public TypedMediaRequest(RemoteMediaClient client, Object obj, int mode) {
        super(client, false);
        this.mode = mode;
        this.client = client;
        this.value = obj;
    }

    @Override
    public final void execute() throws zzao {
        // A value of the wrong type for its mode throws ClassCastException here when execute runs,
        // not when the request is built.
        switch (mode) {
            case 0:
                RemoteMediaClient client = this.client;
                MessageSink queueStatusRequest = createSink();
                long[] jArr = (long[]) this.value;
                client.channel.setActiveTrackIds(queueStatusRequest, jArr);
                break;
            case 1:
                client = this.client;
                queueStatusRequest = createSink();
                TextTrackStyle textTrackStyle = (TextTrackStyle) this.value;
                client.channel.setTextTrackStyle(queueStatusRequest, textTrackStyle);
                break;
            case 2:
                client = this.client;
                queueStatusRequest = createSink();
                int[] iArr = (int[]) this.value;
                client.channel.removeQueueItems(queueStatusRequest, iArr);
                break;
            case 3:
                client = this.client;
                queueStatusRequest = createSink();
                MediaLoadRequestData mediaLoadRequestData = (MediaLoadRequestData) this.value;
                client.channel.load(queueStatusRequest, mediaLoadRequestData);
                break;
            case 4:
                // Mode 4 creates no sink and passes null as the second argument to sendMessage.
                String str = (String) this.value;
                this.client.channel.sendMessage(str, null);
                break;
            default:
                client = this.client;
                queueStatusRequest = createSink();
                RequestOptions requestOptions = (RequestOptions) this.value;
                client.channel.sendCustomRequest(queueStatusRequest, requestOptions);
                break;
        }
    }
}
