/*
 * Callbacks for a Channel opening and for the whole channel, its input or its output closing. Each
 * of the three close callbacks takes a closeReason int, which the CLOSE_REASON constants number
 * from 0 to 4, plus an extra int.
 */
package wearable;

import com.google.android.gms.wearable.Channel;

public interface ChannelCallback {
    public static final int CLOSE_REASON_CONNECTION_TIMEOUT = 4;
    public static final int CLOSE_REASON_DISCONNECTED = 1;
    public static final int CLOSE_REASON_LOCAL_CLOSE = 3;
    public static final int CLOSE_REASON_NORMAL = 0;
    public static final int CLOSE_REASON_REMOTE_CLOSE = 2;

    void onChannelClosed(Channel channel, int closeReason, int extra);

    void onChannelOpened(Channel channel);

    void onInputClosed(Channel channel, int closeReason, int extra);

    void onOutputClosed(Channel channel, int closeReason, int extra);
}
