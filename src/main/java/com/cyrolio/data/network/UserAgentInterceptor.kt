/*
 * Sets the user-agent header on each outgoing request to the configured value. header() replaces
 * any existing value rather than appending a second one.
 */
package com.cyrolio.data.network

import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequestBuilder = request.newBuilder()
            .header("user-agent", userAgent)
        return chain.proceed(newRequestBuilder.build())
    }
}
