/*
 * A suspend-style contract: fetch takes a Continuation and returns its result as Object.
 */
package app.image.fetch;

import coil3.fetch.FetchResult;
import kotlin.coroutines.Continuation;

public interface Fetcher {
    Object fetch(Continuation<? super FetchResult> continuation);
}
