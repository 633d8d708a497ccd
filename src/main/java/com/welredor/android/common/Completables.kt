package com.welredor.android.common

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Predicate
import java.util.concurrent.atomic.AtomicInteger

internal object Completables {

    /**
     * Like Completable.concatArray(), but all completables will be subscribed to in parallel.
     *
     * Any error will be propagated immediately and the stream terminated. If there is no error, a completion will
     * be sent when all of the sub-completables have completed. If there is only a single error, that error will
     * be passed to the resulting completable.
     */
    fun safeMergeArray(vararg sources: Completable): Completable {
        // Counts sources that have not yet emitted. The takeUntil below ends the stream at the
        // last source's emission when that emission is a completion.
        val activeSources = AtomicInteger(sources.size)
        // Each source emits None on completion or Some(error) on failure, so the merge itself
        // never errors. Errors are re-raised in flatMapCompletable.
        val list = List(sources.size) { sources[it].toSingleDefault<Option<Throwable>>(None).onErrorReturn(::Some) }

        return Single.merge(Flowable.fromIterable(list))
            .takeUntil(Predicate { maybeThrowable ->
                activeSources.decrementAndGet() == 0 && maybeThrowable.isEmpty()
            })
            .flatMapCompletable {
                when (it) {
                    is None -> Completable.complete()
                    is Some -> Completable.error(it.value)
                }
            }
    }
}
