package com.cyrolio.data.network

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Interceptor for handling caching behavior on selected API endpoints.
 *
 * This interceptor:
 * - Retrieves `@CacheDuration(minutes)` annotation from API methods.
 * - Sets `Cache-Control` headers based on the specified expiry time in minutes,
 *   unless the response already defines a `max-age`.
 *
 * ### Usage:
 * ```
 * @Cacheable(5) // Cache for 5 minutes
 * @GET("endpoint")
 * suspend fun fetchData(): Response<Data>
 * ```
 */
internal class CacheInterceptor : Interceptor {

    companion object {}

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val annotation = request.tag(Invocation::class.java)?.method()?.getAnnotation(CacheDuration::class.java)
        // Without @Cacheable the expiry is 0, so the response gets max-age=0.
        val cacheExpiryInMinutes = annotation?.minutes ?: 0

        // For example, @Cacheable(5) gives max-age=300.
        val cacheExpiryInSeconds = cacheExpiryInMinutes * 60
        val response = chain.proceed(request)

        // A max-age set by the server is kept; header lookup ignores case.
        if (response.header("cache-control")?.contains("max-age") != true) {
            return response.newBuilder()
                .removeHeader("Pragma")
                .header("cache-control", "max-age=$cacheExpiryInSeconds")
                .build()
        }
        return response
    }
}
