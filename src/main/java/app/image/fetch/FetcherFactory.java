/*
 * A contract for building a fetcher from request data, options and the image loader.
 */
package app.image.fetch;

import coil3.ImageLoader;
import coil3.fetch.Fetcher;
import coil3.request.Options;

public interface FetcherFactory {
    Fetcher create(Object obj, Options options, ImageLoader imageLoader);
}
