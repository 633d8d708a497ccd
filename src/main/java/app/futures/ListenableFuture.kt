package app.futures

import app.concurrent.FailedFuture
import com.google.common.util.concurrent.Futures
import app.futures.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.rx2.k_2
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Awaits for completion of the future without blocking a thread.
 *
 * This suspending function is cancellable.
 * If the [Job] of the current coroutine is cancelled or completed while this suspending function is waiting, this function
 * *immediately* resumes with [CancellationException].
 * There is a **prompt cancellation guarantee**: if the job was cancelled while this function was
 * suspended, it will not resume successfully. See [suspendCancellableCoroutine] documentation for details.
 *
 * This method is intended to be used with one-shot futures, so on coroutine cancellation the future is also cancelled.
 * If cancelling the given future is undesired, `future.asDeferred().await()` should be used instead.
 */
public suspend fun <T> ListenableFuture<T>.await(): T {
    // fast path when future is already completed
    try {
        // An already-finished future is read without suspending. getUninterruptibly cannot block
        // here because isDone is true.
        if (isDone) {
            return Uninterruptibles.getUninterruptibly(this)
        }
    } catch (e: ExecutionException) {
        throw e.cause!! // unwrap original cause from ExecutionException
    }
    return suspendCancellableCoroutine { cont ->
        addListener({
            try {
                cont.resume(Uninterruptibles.getUninterruptibly(this))
            } catch (e: ExecutionException) {
                // Falls back to the ExecutionException itself when it carries no cause.
                cont.resumeWithException(e.cause ?: e) // unwrap original cause from ExecutionException
            } catch (e: CancellationException) {
                cont.cancel(e)
            }
        }, MoreExecutors.directExecutor())
        cont.invokeOnCancellation {
            // Passing false cancels the future without interrupting a thread that is running it.
            cancel(false)
        }
    }
}

/**
 * Converts this job to an instance of [ListenableFuture].
 */
public fun <T> Deferred<T>.asListenableFuture(): ListenableFuture<T> {
    val future = DeferredFuture(this)
    invokeOnCompletion { cause ->
        when (cause) {
            // A null cause means the deferred completed normally, so getCompleted returns a value
            // and does not throw.
            null -> future.complete(@Suppress("UNCHECKED_CAST") (getCompleted() as T))
            else -> future.completeExceptionally(cause)
        }
    }
    return future
}

/**
 * Starts new coroutine and returns its result as implementation of [ListenableFuture].
 *
 * @param context  context of the coroutine. The default value is [EmptyCoroutineContext].
 * @param start  coroutine start option. The default value is [CoroutineStart.DEFAULT].
 *               [Lazy start][CoroutineStart.isLazy] is not supported
 * @param block  the coroutine code.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
public fun <T> CoroutineScope.future(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): ListenableFuture<T> {
    // A lazy start is rejected up front with IllegalArgumentException, before any coroutine is
    // created.
    require(!start.isLazy) { "$start start is not supported" }
    val newContext = newCoroutineContext(context)
    val coroutine = k_2<T>(newContext)
    coroutine.start(start, coroutine, block)
    return coroutine.e
}

/**
 * Converts this future to an instance of [Deferred].
 *
 * The resulting deferred completes when the future completes.
 */
@Suppress("DEPRECATION")
public fun <T> ListenableFuture<T>.asDeferred(): Deferred<T> {
    // Fast path if already completed
    if (this is FailedFuture) {
        // A failed future with a known cause becomes an already-failed deferred, with no callback
        // registered.
        val ex = this.cause()
        if (ex != null) {
            return CompletableDeferred<T>().apply { completeExceptionally(ex) }
        }
    }
    if (isDone) {
        return try {
            CompletableDeferred(Uninterruptibles.getUninterruptibly(this))
        } catch (e: CancellationException) {
            // A cancelled future becomes a cancelled deferred rather than one completed with an
            // error.
            CompletableDeferred<T>().apply { cancel(e) }
        } catch (e: ExecutionException) {
            CompletableDeferred<T>().apply { completeExceptionally(e.cause!!) }
        }
    }
    val result = CompletableDeferred<T>()
    Futures.addCallback(
        this,
        FutureCompletionCallback(result),
        MoreExecutors.directExecutor()
    )
    // Cancelling or completing the deferred cancels the future without interruption. Once the
    // future has finished, this call has no effect.
    result.invokeOnCompletion { cancel(false) }
    return JobDelegate(result)
}
