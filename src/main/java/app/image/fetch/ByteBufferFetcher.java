/*
 * Serves a ByteBuffer as a byte stream for decoding. The Factory casts request data to ByteBuffer.
 * fetch wraps the buffer in a ByteBufferSource, buffers that through Okio, and returns it as a
 * SourceFetchResult tagged MEMORY. Bytes are pulled from the buffer only as the result's source is
 * read.
 */
package app.image.fetch;

import coil3.ImageLoader;
import coil3.decode.DataSource;
import coil3.decode.t_2;
import coil3.request.Options;

import coroutines.Continuation;

import io.Okio;

import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements Fetcher {
    public final ByteBuffer buffer;
    public final Options options;

    public ByteBufferFetcher(ByteBuffer byteBuffer, Options options) {
        this.buffer = byteBuffer;
        this.options = options;
    }

    @Override // app.image.fetch.Fetcher
    public final Object fetch(Continuation<? super FetchResult> continuation) {
        ByteBuffer byteBuffer = this.buffer;
        // ByteBufferSource reads from its own slice of this buffer, so the caller's position is
        // not moved by reads.
        return new SourceFetchResult(new t_2(Okio.buffer(new ByteBufferSource(byteBuffer)), this.options.fileSystem, new coil3.decode.b(byteBuffer)), null, DataSource.MEMORY);
    }

    public static final class Factory implements FetcherFactory {
        @Override // app.image.fetch.FetcherFactory
        public final Fetcher create(Object data, Options options, ImageLoader imageLoader) {
            // Data that is not a ByteBuffer throws ClassCastException here.
            ByteBuffer byteBuffer = (ByteBuffer) data;
            return new ByteBufferFetcher(byteBuffer, options);
        }

        public final Fetcher create(ByteBuffer byteBuffer, Options options, ImageLoader imageLoader) {
            return new ByteBufferFetcher(byteBuffer, options);
        }

        public Factory() {
        }

        public Factory(int i) {
        }
    }
}
