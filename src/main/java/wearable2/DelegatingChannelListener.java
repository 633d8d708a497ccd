/*
 * Wraps a ChannelCallback under a name and forwards each of the four channel events to it with the
 * same arguments. equals and hashCode use both the name and the wrapped listener, so two wrappers
 * built from the same pair compare equal and let a new wrapper match an earlier one in a
 * hash-based collection.
 */
package wearable2;

import com.google.android.gms.wearable.Channel;

import com.google.android.gms.common.internal.Preconditions;
import wearable.ChannelCallback;

public final class DelegatingChannelListener implements ChannelCallback {
    /**
     * This field is not null-checked, but equals and hashCode call methods on it, so it must be
     * non-null.
     */
    public final String name;
    public final ChannelCallback listener;

    public DelegatingChannelListener(String name, ChannelCallback channelListener) {
        this.name = name;
        Preconditions.checkNotNull(channelListener);
        this.listener = channelListener;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DelegatingChannelListener)) {
            return false;
        }
        DelegatingChannelListener other = (DelegatingChannelListener) obj;
        return this.listener.equals(other.listener) && this.name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        // For example, a name hash of 3 and a listener hash of 5 give 31 * 3 + 5 = 98.
        return (31 * this.name.hashCode()) + this.listener.hashCode();
    }

    @Override
    public final void onChannelClosed(Channel channel, int closeReason, int extra) {
        this.listener.onChannelClosed(channel, closeReason, extra);
    }

    @Override
    public final void onChannelOpened(Channel channel) {
        this.listener.onChannelOpened(channel);
    }

    @Override
    public final void onInputClosed(Channel channel, int closeReason, int extra) {
        this.listener.onInputClosed(channel, closeReason, extra);
    }

    @Override
    public final void onOutputClosed(Channel channel, int closeReason, int extra) {
        this.listener.onOutputClosed(channel, closeReason, extra);
    }
}
