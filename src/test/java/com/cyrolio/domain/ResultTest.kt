package com.cyrolio.domain

import app.errors.GenericError
import app.errors.NoConnection
import app.errors.ServerError
import app.resetscreen.toFullScreenError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ResultTest {
    @Test
    fun mapKeepsHeadersAndTurnsNullOrThrowingTransformsIntoMappingErrors() {
        val ok = Result.success(2, mapOf("pagination-next" to "3"))
        assertEquals(Result.success(4, mapOf("pagination-next" to "3")), ok.map { it * 2 })
        assertTrue(ok.map { null }.exceptionOrNull() is RayoError.NetworkError.MappingError)
        assertTrue(ok.map { error("bad") }.exceptionOrNull() is RayoError.NetworkError.MappingError)

        val offline = RayoError.NetworkError.OfflineError(null)
        assertEquals(offline, Result.failure<Int>(offline).map { it * 2 }.exceptionOrNull())
    }

    @Test
    fun successOrFailureChoosesByNull() {
        val notFound = RayoError.NetworkError.NotFoundError("none")
        assertEquals(Result.success("a"), "a".successOrFailure(notFound))
        assertEquals(Result.failure<String>(notFound), (null as String?).successOrFailure(notFound))
        assertTrue((null as String?).successOrFailure().exceptionOrNull() is RayoError.NetworkError.UnknownError)
    }

    @Test
    fun resultWithRetryStopsAtFirstSuccessOrReturnsTheLastAttempt() = runBlocking {
        var calls = 0
        val ok = resultWithRetry(times = 5, retryInterval = 0) {
            calls++
            if (calls < 3) Result.failure(RayoError.NetworkError.ServerError("down")) else Result.success(calls)
        }
        assertEquals(Result.success(3), ok)

        calls = 0
        val failed = resultWithRetry<Int>(times = 3, retryInterval = 0) {
            calls++
            Result.failure(RayoError.NetworkError.ServerError("down $calls"))
        }
        assertEquals(3, calls)
        assertEquals(RayoError.NetworkError.ServerError("down 3"), failed.exceptionOrNull())
    }

    @Test
    fun errorsMapToFullScreenErrors() {
        assertEquals(NoConnection, RayoError.NetworkError.OfflineError(null).toFullScreenError())
        assertEquals(ServerError, RayoError.NetworkError.ServerError("500").toFullScreenError())
        assertEquals(GenericError, RayoError.NetworkError.NotFoundError("404").toFullScreenError())
        assertEquals(GenericError, IllegalStateException().toFullScreenError())
    }
}
