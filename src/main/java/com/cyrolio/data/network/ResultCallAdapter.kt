package com.cyrolio.data.network

import com.cyrolio.domain.Result
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response

/**
 * Adapts a service call to a [ResultCall], so a suspend service method returns a [Result].
 */
internal class ResultCallAdapter<T : Any>(
    private val responseType: Type,
    private val scope: CoroutineScope,
    private val errorHandler: (Response<*>) -> Throwable?
) : CallAdapter<T, Call<Result<T>>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<T>): Call<Result<T>> = ResultCall(call, responseType, scope, errorHandler)
}
