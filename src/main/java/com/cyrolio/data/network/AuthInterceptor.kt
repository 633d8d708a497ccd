package com.cyrolio.data.network

import com.cyrolio.data.TokenManager
import okhttp3.Interceptor
import okhttp3.Response
import dagger.Lazy
import retrofit2.Invocation

/**
 * Custom interceptor to manage authenticated API connections.
 *
 * This interceptor:
 * - Attaches necessary headers (`Authorization`, `Content-Type`, `Accept`).
 * - Checks if the API call requires authentication using the `@Authenticated` annotation.
 * - Retrieves the token from `TokenManager` before making authenticated requests.
 * - Ensures that only authenticated endpoints receive the `Authorization` header.
 *
 * @property tokenManager Provides the `TokenManager` used to retrieve authentication tokens.
 */
internal class AuthInterceptor(private val tokenManager: Lazy<TokenManager>) : Interceptor {

    companion object {
        const val AUTHORIZATION = "Authorization"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val requestBuilder = request.newBuilder().apply {
            // header() replaces any existing value, while addHeader below appends a second one.
            header("Content-Type", "application/json")
            header("Accept", "application/json")
        }
        // Only requests built by Retrofit carry an Invocation tag; without it no Authorization
        // header is added.
        request.tag(Invocation::class.java)?.method()?.let { method ->
            if (method.isAnnotationPresent(Authenticated::class.java)) {
                // The token is fetched on each authenticated request; if it is null, the request
                // goes out without Authorization.
                tokenManager.get().refreshToken()?.let { token ->
                    requestBuilder.addHeader(AUTHORIZATION, "Bearer $token")
                }
            }
        }
        return chain.proceed(requestBuilder.build())
    }
}
