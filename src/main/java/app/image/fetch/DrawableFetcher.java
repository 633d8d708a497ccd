/*
 * Turns a Drawable into a fetch result without I/O. A non-vector drawable is returned as it is. A
 * vector drawable is first drawn into a Bitmap sized by the request options and rewrapped as a
 * BitmapDrawable. The Factory casts request data to Drawable, and every result is tagged MEMORY.
 */
package app.image.fetch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import coil3.ImageLoader;
import coil3.decode.DataSource;
import coil3.request.Options;
import coil3.s_2;
import coil3.size.Precision;
import coil3.util.DrawableUtils;
import coil3.util.b0;

import coroutines.Continuation;

public final class DrawableFetcher implements Fetcher {
    public final Drawable drawable;
    public final Options options;

    public DrawableFetcher(Drawable drawable, Options options) {
        this.drawable = drawable;
        this.options = options;
    }

    @Override // app.image.fetch.Fetcher
    public final Object fetch(Continuation<? super FetchResult> continuation) {
        Drawable drawable = this.drawable;
        boolean isVector = b0.isVector(drawable);
        // Vector drawables are rasterized to a bitmap at the requested size
        if (isVector) {
            DrawableUtils drawableUtils = DrawableUtils.INSTANCE;
            Options options = this.options;
            // Size, scale and bitmap config come from the request options. The last argument is
            // true only when precision is INEXACT.
            Bitmap bitmap = drawableUtils.convertToBitmap(this.drawable, coil3.request.i_2.getBitmapConfig(options), options.size, options.scale, options.precision == Precision.INEXACT);
            drawable = new BitmapDrawable(options.context.getResources(), bitmap);
        }
        // isVector is passed through, so the result's flag is true exactly when this method
        // rasterized the drawable.
        return new ImageFetchResult(s_2.asImage(drawable), isVector, DataSource.MEMORY);
    }

    public static final class Factory implements FetcherFactory {
        @Override // app.image.fetch.FetcherFactory
        public final Fetcher create(Object data, Options options, ImageLoader imageLoader) {
            // Data that is not a Drawable throws ClassCastException here.
            Drawable drawable = (Drawable) data;
            return new DrawableFetcher(drawable, options);
        }

        public final Fetcher create(Drawable drawable, Options options, ImageLoader imageLoader) {
            return new DrawableFetcher(drawable, options);
        }

        public Factory() {
        }

        public Factory(int i) {
        }
    }
}
