package com.cyrolio.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Used by functions to indicate error cases.
 *
 * @param T the data returned on success
 */
sealed class Result<out T> {
    /**
     * A success result containing a value of type [T] and some other information about the response.
     *
     * @param value the result value
     */
    data class Success<out T>(val value: T, val headers: Map<String, String>) : Result<T>() {
        /** The value, under the name most callers use. */
        val data: T get() = value
    }

    /**
     * A failed result containing a [Throwable] and no further data.
     *
     * @param exception the exception indicating why the result has a failed state
     */
    data class Failure(val exception: Throwable) : Result<Nothing>() {
        /** The exception, under the name most callers use. */
        val error: Throwable get() = exception
    }

    val isSuccess get() = this is Success<T>
    val isFailure get() = this is Failure

    fun exceptionOrNull(): Throwable? {
        return when(this){
            is Failure -> exception
            is Success<*> -> null
        }
    }

    fun getOrNull(): T? {
        return when(this){
            is Failure -> null
            is Success<T> -> value
        }
    }


    /**
     * Transforms the success value; a throwing or null-returning [transform] yields a mapping failure.
     */
    inline fun <R> map(transform: (value:T) -> R): Result<R> =
        when (this) {
            is Success -> {
                // Qualified to the stdlib runCatching, whose getOrNull turns a thrown exception
                // into null, so a throwing transform and one that returns null both become a
                // MappingError, and the thrown exception is dropped.
                val transformed = kotlin.runCatching { transform(value) }.getOrNull()
                if (transformed != null) {
                    success(transformed, headers)
                } else {
                    failure(RayoError.NetworkError.MappingError("Failed to transform: $value"))
                }
            }
            is Failure -> failure(exception)
        }

    /** The response headers, as headers() gives them; empty for a failure. */
    val metadata: Map<String, String> get() = headers()

    fun headers(): Map<String,String>{
        return when(this){
            is Failure -> emptyMap()
            is Success<T> -> headers
        }
    }
    /**
     * The transform returns Unit, never null, so a Success always stays a Success with its headers
     * kept.
     */
    fun ignoreValue() = map { }

    inline fun onSuccess(action: (value: T) -> Unit): Result<T> {
        // A Success whose value is null does not call action.
        getOrNull()?.let(action)
        return this
    }
    inline fun onEvent(scope: CoroutineScope, crossinline action: () -> Unit): Result<T> {
        // Launched for both Success and Failure; this returns without waiting for action to
        // finish.
        scope.launch {
            action.invoke()
        }
        return this
    }

    inline fun onFailure(action: (error:Throwable) -> Unit): Result<T> {
        exceptionOrNull()?.let(action)
        return this
    }

    fun getOrDefault(defaultValue: @UnsafeVariance T): T {
        return when (this) {
            is Failure -> defaultValue
            is Success<T> -> value
        }
    }

    fun getOrElse(onFailure: (Throwable) -> @UnsafeVariance T): T {
        return when(this){
            is Failure -> onFailure(exception)
            is Success<T> -> value
        }
    }

    inline fun getOrThrow(): T {
        return when(this){
            is Failure -> throw exception
            is Success<T> -> value
        }
    }

    companion object {
        /**
         * Headers default to empty, so a success built without them yields an empty map from
         * headers().
         */
        fun <T> success(value: T, headers: Map<String, String> = mapOf()): Result<T> = Success(value = value, headers = headers)
        fun <T> failure(exception: Throwable): Result<T> = Failure(exception)
    }
}
