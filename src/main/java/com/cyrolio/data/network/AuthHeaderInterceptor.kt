/*
 * Adds an extra oAuth2AccessToken header with the value "1" to every request that already carries
 * an Authorization header; other requests pass through unchanged.
 */
package com.cyrolio.data.network

import okhttp3.Interceptor
import okhttp3.Response

internal class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val newRequest = request.newBuilder().also { builder ->
            if (request.header("Authorization") != null) {
                builder.addHeader("oAuth2AccessToken", "1")
            }
        }.build()

        return chain.proceed(newRequest)
    }
}
