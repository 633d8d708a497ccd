@file:JvmName("ResultKt")

package com.cyrolio.domain

import kotlinx.coroutines.delay

inline fun <T, R> T.runCatching(block: T.() -> R): Result<R> {
    return try {
        // The Success carries empty headers; any Throwable from block becomes a Failure.
        Result.success(block.invoke(this))
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

/**
 * Returns a [Result] with this value as a [Result.Success] or [exception] a [Result.Failure]
 * based on if this value is null
 */
inline fun <T> T?.successOrFailure(exception: Throwable = RayoError.NetworkError.UnknownError(), headers: Map<String, String> = mapOf()): Result<T> {
    return this?.let { Result.success(it, headers) } ?: Result.failure(exception)
}

/**
 * Executes a block and retries it until it succeeds or all attempts are used
 *
 * @param times the maximum number of attempts
 * @param retryInterval the delay in milliseconds between attempts
 * @param block the block to execute and retry
 */
suspend fun <T> resultWithRetry(times: Int = 101, retryInterval: Long = 1L * 1000L, block: () -> Result<T>): Result<T> {
    // With the default 101, block runs up to 101 times with up to 100 one-second waits; times of 1
    // or less gives a single call and no wait.
    repeat(times - 1) {
        val result = block()
        if (result is Result.Success) return result
        if(retryInterval > 0) delay(retryInterval)
    }
    // The last attempt is returned whatever its outcome
    return block()
}
