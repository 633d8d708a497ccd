/*
 * Empties the given OkHttp response cache, discarding any exception eviction throws.
 */
package com.cyrolio.data.network

import okhttp3.Cache

/**
 * Manages HTTP Cache.
 * */
public class HttpCacheManager(private val cache: Cache) {

    public fun clearCache() {
        runCatching { cache.evictAll() }
    }
}
