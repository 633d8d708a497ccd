/*
 * Wraps an OutputStream and forwards close, flush and each write unchanged. When the delegate
 * throws IOException, translateException replaces it with ChannelIOException if a close record has
 * been stored in pendingError, so callers can tell a channel closed early from other I/O errors. A
 * write that succeeds is never checked against pendingError.
 */
package wearable2;

import androidx.media3.common.w0_2;

import com.google.android.gms.wearable.ChannelIOException;

import java.io.IOException;
import java.io.OutputStream;

import service.Preconditions;

public final class ChannelOutputStream extends OutputStream {
    public final OutputStream delegate;
    /**
     * Volatile because StreamStateSetter stores it, possibly from another thread; while it is
     * null, exceptions pass through unchanged.
     */
    public volatile w0_2 pendingError;

    public ChannelOutputStream(OutputStream delegate) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void close() throws IOException {
        try {
            delegate.close();
        } catch (IOException e) {
            throw translateException(e);
        }
    }

    @Override
    public final void flush() throws IOException {
        try {
            delegate.flush();
        } catch (IOException e) {
            throw translateException(e);
        }
    }

    @Override
    public final void write(int i) throws IOException {
        try {
            delegate.write(i);
        } catch (IOException e) {
            throw translateException(e);
        }
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        try {
            delegate.write(buffer);
        } catch (IOException e) {
            throw translateException(e);
        }
    }

    @Override
    public final void write(byte[] buffer, int i, int i2) throws IOException {
        try {
            delegate.write(buffer, i, i2);
        } catch (IOException e) {
            throw translateException(e);
        }
    }

    /**
     * Returns the exception rather than throwing it, so each caller writes "throw
     * translateException(e)"; the field is read once into closeInfo so the check and the new
     * exception see the same value.
     */
    public final IOException translateException(IOException iOException) {
        w0_2 closeInfo = this.pendingError;
        if (closeInfo != null) {
            return new ChannelIOException("Channel closed unexpectedly before stream was finished", closeInfo.b, closeInfo.c);
        }
        return iOException;
    }
}
