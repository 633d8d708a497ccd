package com.cyrolio.data.network

import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import com.cyrolio.domain.successOrFailure
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * A wrapper around Retrofit's [Call] that returns a [Result] instead of throwing exceptions.
 *
 * @param T The type of the response body.
 * @property call The original Retrofit call.
 * @property responseType The expected response type.
 * @property scope The coroutine scope that manages asynchronous operations.
 * @property errorHandler A function that converts an error response (HTTP status code)
 *           into an error, or returns null to use the default mapping.
 */
internal class ResultCall<T : Any>(
    private val call: Call<T>,
    private val responseType: Type,
    private val scope: CoroutineScope,
    private val errorHandler: (Response<*>) -> Throwable?
) : Call<Result<T>> {

    companion object {
        /**
         * Default error handler that maps HTTP status codes to corresponding [RayoError.NetworkError] types.
         *
         * @param response The Retrofit response.
         * @return A [RayoError.NetworkError] corresponding to the HTTP status.
         */
        private fun <T> Response<T>.toNetworkError(): RayoError.NetworkError {
            // Combines status code and reason phrase, e.g. "404 Not Found".
            val errorMessage = "${code()} ${message()}"

            // Specific codes come before the ranges because `when` takes the first match, so 404
            // gives NotFoundError, not ClientError.
            return when (code()) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> RayoError.NetworkError.UnauthorizedAccess(errorMessage)
                HttpURLConnection.HTTP_FORBIDDEN -> RayoError.NetworkError.ForbiddenError(errorMessage)
                HttpURLConnection.HTTP_NOT_FOUND -> RayoError.NetworkError.NotFoundError(errorMessage)
                HttpURLConnection.HTTP_CONFLICT -> RayoError.NetworkError.ConflictError(errorMessage)
                in 400..499 -> RayoError.NetworkError.ClientError(errorMessage)
                in 500..599 -> RayoError.NetworkError.ServerError(errorMessage)
                else -> RayoError.NetworkError.UnknownError(errorMessage)
            }
        }
    }

    override fun enqueue(callback: Callback<Result<T>>) {
        scope.launch {
            val result = getResult { call.awaitResponse() }
            // Always a successful Retrofit response, since failures travel inside the Result; this
            // class never calls callback.onFailure.
            callback.onResponse(this@ResultCall, Response.success(result))
        }
    }

    /**
     * Wraps a clone of the inner call, because a Retrofit call can run only once.
     */
    override fun clone(): Call<Result<T>> = ResultCall(call.clone(), responseType, scope, errorHandler)

    /**
     * Blocks the calling thread until the inner call finishes.
     */
    override fun execute(): Response<Result<T>> = runBlocking(scope.coroutineContext) {
        val result = getResult { call.execute() }
        Response.success(result)
    }

    override fun isExecuted(): Boolean = call.isExecuted

    override fun cancel() {
        call.cancel()
    }

    override fun isCanceled(): Boolean = call.isCanceled

    override fun request(): Request = call.request()

    override fun timeout(): Timeout = call.timeout()

    /**
     * Executes the network call and returns a [Result] object.
     *
     * @param block A suspending function that returns a Retrofit [Response].
     * @return A [Result] containing either the successful response or a [RayoError].
     */
    private suspend fun getResult(block: suspend () -> Response<T>): Result<T> {
        return try {
            val response = block()
            if (response.isSuccessful) {
               val body = response.body()
                // Special case to handle when Unit is expected as the response type.
                if (body == null && responseType == Unit::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    return Unit.successOrFailure(
                        exception = RayoError.NetworkError.MappingError("Failed to cast Unit as T.")
                    ) as Result<T>
                }
                body.successOrFailure(
                    exception = RayoError.NetworkError.MappingError("Response body is null."),
                    // Header names come lower-cased (they are case-free in HTTP/1.1), as readers look them up.
                    headers = response.headers().toMultimap().mapValues { it.value.last() }
                )
            } else {
                // A custom handler wins; a null from it falls back to the default status mapping.
                val error = errorHandler(response) ?: response.toNetworkError()
                Result.failure(error)
            }
        } catch (exception: Exception) {
            // Any exception, thrown by the call or while building the result, becomes a failure
            // rather than propagating.
            exception.toFailure()
        }
    }

    /**
     * Converts an exception into a failure [Result] containing a [RayoError.NetworkError].
     */
    private fun Exception.toFailure(): Result<T> {
        // A null message becomes an empty string.
        val message = this.message.orEmpty()
        // Timeouts and unknown hosts map to OfflineError and protocol errors to ServerError; every
        // other exception maps to CancellationError.
        val networkError = when (this) {
            is SocketTimeoutException, is UnknownHostException -> RayoError.NetworkError.OfflineError(message)
            is ProtocolException -> RayoError.NetworkError.ServerError(message)
            else -> RayoError.NetworkError.CancellationError(message)
        }
        return Result.failure(networkError)
    }
}
