/*
 * Wraps an in-memory Bitmap as a fetch result. The Factory turns request data into a
 * BitmapFetcher, and fetch puts the bitmap in a BitmapDrawable built with the request context's
 * resources, tagged with a MEMORY data source. Nothing here does I/O or suspends, and the
 * continuation is never used.
 */
package app.image.fetch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import coil3.ImageLoader;
import coil3.decode.DataSource;
import coil3.request.Options;
import coil3.s_2;

import coroutines.Continuation;

public final class BitmapFetcher implements Fetcher {
    public final Bitmap bitmap;
    public final Options options;

    public BitmapFetcher(Bitmap bitmap, Options options) {
        this.bitmap = bitmap;
        this.options = options;
    }

    @Override // app.image.fetch.Fetcher
    public final Object fetch(Continuation<? super FetchResult> continuation) {
        Bitmap bitmap = this.bitmap;
        // The boolean passed here is always false, unlike DrawableFetcher, which passes true after
        // rasterizing a vector drawable.
        return new ImageFetchResult(s_2.asImage(new BitmapDrawable(this.options.context.getResources(), bitmap)), false, DataSource.MEMORY);
    }

    /**
     * Both create overloads build a fetcher immediately. The Object overload casts, so data that
     * is not a Bitmap throws ClassCastException.
     */
    public static final class Factory implements FetcherFactory {
        @Override // app.image.fetch.FetcherFactory
        public final Fetcher create(Object data, Options options, ImageLoader imageLoader) {
            Bitmap bitmap = (Bitmap) data;
            return new BitmapFetcher(bitmap, options);
        }

        public final Fetcher create(Bitmap bitmap, Options options, ImageLoader imageLoader) {
            return new BitmapFetcher(bitmap, options);
        }

        public Factory() {
        }

        public Factory(int i) {
        }
    }
}
