/*
 * Wraps an InputStream so that reaching the end of a channel that was closed early raises
 * ChannelIOException instead of returning -1. Every call forwards to the delegate unchanged. A
 * close record is stored in pendingError by StreamStateSetter, and it is checked only when a read
 * reports end of stream.
 */
package wearable2;

import androidx.media3.common.w0_2;

import com.google.android.gms.wearable.ChannelIOException;

import java.io.IOException;
import java.io.InputStream;

import service.Preconditions;

public final class ChannelInputStream extends InputStream {
    public final InputStream delegate;
    /**
     * Volatile so that a value stored by another thread is seen by the next read; null means no
     * early close has been recorded.
     */
    public volatile w0_2 pendingError;

    public ChannelInputStream(InputStream delegate) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final int available() throws IOException {
        return delegate.available();
    }

    @Override
    public final void close() throws IOException {
        delegate.close();
    }

    @Override
    public final void mark(int i) {
        delegate.mark(i);
    }

    @Override
    public final boolean markSupported() {
        return delegate.markSupported();
    }

    @Override
    public final int read() throws IOException {
        int read = delegate.read();
        checkEndOfStream(read);
        return read;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        int read = delegate.read(buffer);
        checkEndOfStream(read);
        return read;
    }

    @Override
    public final int read(byte[] buffer, int i, int i2) throws IOException {
        int read = delegate.read(buffer, i, i2);
        checkEndOfStream(read);
        return read;
    }

    @Override
    public final void reset() throws IOException {
        delegate.reset();
    }

    @Override
    public final long skip(long j) throws IOException {
        return delegate.skip(j);
    }

    /**
     * Only -1 is checked, so reads that return data still succeed after pendingError is set; at
     * end of stream with no record, -1 passes through unchanged.
     */
    public final void checkEndOfStream(int i) throws IOException {
        if (i == -1) {
            // The volatile field is read once so that the null check and the exception use the
            // same value.
            w0_2 pendingError = this.pendingError;
            if (pendingError != null) {
                throw new ChannelIOException("Channel closed unexpectedly before stream was finished", pendingError.b, pendingError.c);
            }
        }
    }
}
