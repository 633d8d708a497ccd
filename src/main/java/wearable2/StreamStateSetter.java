/*
 * Stores a close record in the pendingError field of a wrapped channel stream, so that the
 * stream's later end-of-stream reads or failed writes raise ChannelIOException.
 */
package wearable2;

import androidx.media3.common.w0_2;

import java.io.Closeable;

import service.Preconditions;

public final class StreamStateSetter implements PendingErrorSetter {
    public final int kind;
    public final Closeable stream;

    public StreamStateSetter(Closeable stream, int kind) {
        this.kind = kind;
        this.stream = stream;
    }

    // Kind 0 wraps a ChannelInputStream, any other kind a ChannelOutputStream.
    @Override
    public final void setPendingError(w0_2 closeInfo) {
        // A kind that does not match the stream's class fails with ClassCastException; only the
        // input side rejects a null record, while the output side stores null and so clears any
        // earlier one.
        if (kind != 0) {
            ((ChannelOutputStream) stream).pendingError = closeInfo;
        } else {
            ChannelInputStream channelInputStream = (ChannelInputStream) stream;
            Preconditions.checkNotNull(closeInfo);
            channelInputStream.pendingError = closeInfo;
        }
    }
}
