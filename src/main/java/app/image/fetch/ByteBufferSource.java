/*
 * Adapts a ByteBuffer to the Source interface so its remaining bytes can be read in chunks. close
 * does nothing, and no timeout applies.
 */
package app.image.fetch;

import io.Source;
import io.Timeout;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferSource implements Source {
    public final ByteBuffer buffer;
    public final int capacity;

    public ByteBufferSource(ByteBuffer byteBuffer) {
        // slice() gives a view that starts at the current position and has its own position and
        // limit. Capacity therefore equals the bytes remaining at construction.
        ByteBuffer slice = byteBuffer.slice();
        this.buffer = slice;
        this.capacity = slice.capacity();
    }

    @Override // io.Source
    public final void close() {
    }

    @Override // io.Source
    public final long read(io.Buffer sink, long byteCount) throws IOException {
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer.position() == this.capacity) {
            return -1L;
        }
        // Limit the slice so that at most byteCount bytes are written to the sink
        int position = (int) (byteBuffer.position() + byteCount);
        // For example, with capacity 10 and position 4, a byteCount of 3 sets the limit to 7 and
        // writes 3 bytes. A byteCount of 100 clamps to 10 and writes the last 6 bytes.
        if (position > this.capacity) {
            position = this.capacity;
        }
        ((Buffer) byteBuffer).limit(position);
        return sink.write(byteBuffer);
    }

    @Override // io.Source
    public final Timeout timeout() {
        return Timeout.NONE;
    }
}
