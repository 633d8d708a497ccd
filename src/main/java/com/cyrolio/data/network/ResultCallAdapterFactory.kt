/*
 * Lets Retrofit service methods that return Call<Result<T>> get a ResultCallAdapter built with
 * this factory's scope and error handler. Any other return type yields null, so Retrofit moves on
 * to its next factory.
 */
package com.cyrolio.data.network

import com.cyrolio.domain.Result
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Creates call adapters for `Call<Result<T>>` return types.
 */
internal data class ResultCallAdapterFactory(
    private val scope: CoroutineScope,
    private val errorHandler: (Response<*>) -> Throwable? = NoOpErrorHandler
) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) {
            return null
        }
        // A raw Call without a type argument fails here with IllegalStateException instead of
        // falling through.
        check(returnType is ParameterizedType) { "Type must be parameterized as Call<Foo> or Call<out Foo>" }
        val outBoundType = getParameterUpperBound(0, returnType)
        val rawOuterType = getRawType(outBoundType)
        if (rawOuterType != Result::class.java) {
            return null
        }
        check(outBoundType is ParameterizedType) { "Type must be parameterized as Result<Foo> or Result<out Foo>" }
        // For Call<Result<List<Foo>>>, outBoundType is Result<List<Foo>> and responseType is
        // List<Foo>; a wildcard such as out Foo resolves to Foo.
        val responseType = getParameterUpperBound(0, outBoundType)
        return ResultCallAdapter<Any>(responseType, scope, errorHandler)
    }
}
