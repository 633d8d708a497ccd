/*
 * Turns configured jitter seconds into an absolute deadline: the seconds become milliseconds, pass
 * through the injected distributor, and are added to the injected clock's current time.
 */
package com.welredor.android.jitter

import com.welredor.android.config.ConfigProvider
import errors.ErrorReporter
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

class JitterEndTimeProducer(
    private val configProvider: ConfigProvider,
    private val scheduler: Scheduler,
    private val errorReporter: ErrorReporter,
    private val jitterDistributor: (Long) -> Long,
    private val getCurrentTime: () -> Long
) {

    fun getJitterEndTimeInMs(): Long {
        // This blocks the caller until the first value arrives. An error or a 5000 ms timeout is
        // reported and replaced by 0 jitter, so the result is just the current time, but an empty
        // configuration stream returns 0.
        return configProvider.getConfiguration()
            .map { TimeUnit.MILLISECONDS.convert(it.jitterTimeInSeconds, TimeUnit.SECONDS) }
            .map { jitterDistributor.invoke(it) }
            .timeout(5000L, TimeUnit.MILLISECONDS, scheduler)
            .doOnError { errorReporter.report("Error getting jitter value", it) }
            .onErrorReturn { 0L }
            .map { jitterTimeInMs ->
                getCurrentTime.invoke() + jitterTimeInMs
            }
            .subscribeOn(scheduler)
            .blockingFirst(0L)
    }
}
