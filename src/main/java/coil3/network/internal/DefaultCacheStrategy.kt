/*
 * Default cache policy: reads hand back the cached response unchanged, and writes store the
 * network response as it came, except for a 304 reply when an entry is already cached.
 */
package coil3.network.internal

import coil3.network.CacheReadResult
import coil3.network.CacheResponse
import coil3.network.CacheStrategy
import coil3.network.CacheWriteResult
import coil3.network.NetworkRequest
import coil3.request.Options

internal class DefaultCacheStrategy : CacheStrategy {

    override suspend fun read(
        cacheResponse: CacheResponse,
        networkRequest: NetworkRequest,
        options: Options,
    ) = CacheReadResult(cacheResponse)

    override suspend fun write(
        cacheResponse: CacheResponse?,
        networkRequest: NetworkRequest,
        networkResponse: CacheResponse,
        options: Options,
    ): CacheWriteResult {
        // Merge the cached headers into the network response if the network returned 304.
        return if (networkResponse.code == 304 && cacheResponse != null) {
            // A 304 carries no new body, so the written value keeps no body and combines the
            // headers: for example, a cached Content-Type plus a new ETag from the 304 are both
            // written.
            CacheWriteResult(
                value = networkResponse.copy(
                    headers = cacheResponse.headers + networkResponse.headers,
                    body = null,
                ),
            )
        } else {
            // Any other status code, or a 304 with nothing cached, is written as received.
            CacheWriteResult(networkResponse)
        }
    }
}
