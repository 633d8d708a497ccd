/*
 * Records one error under a rolling quota. It turns the configured period into a cutoff date using
 * the injected clock, then lets the DAO cull old rows and insert only if the quota allows. A
 * thrown exception becomes ErrorRecorderResult.Other, and a refused insert becomes
 * DisabledErrorReporter on the left.
 */
package com.welredor.android.internal.errorreporting

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import com.welredor.android.config.ConfigProvider
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import kotlinx.coroutines.rx2.awaitFirstOrElse
import java.util.Date
import java.util.concurrent.TimeUnit

internal class ErrorRecorderImpl(
    private val errorDao: ErrorDao,
    private val configProvider: ConfigProvider,
    private val currentTimeFunc: () -> Long,
) : ErrorRecorder {

    override suspend fun recordError(entity: ErrorEntity): Either<ErrorRecorderResult, Unit> =
        Either.catch {
            // Takes the first emitted configuration; if the source completes without emitting one,
            // ErrorRecorderConfigFallback supplies the quota values.
            val config = configProvider.getConfiguration()
                .awaitFirstOrElse { ErrorRecorderConfigFallback }

            // Cutoff is now minus the period: with a 3600-second period and a clock reading
            // 10,000,000 ms, the cutoff is 6,400,000 ms.
            val dateThreshold = Date(
                currentTimeFunc().minus(
                    TimeUnit.MILLISECONDS.convert(
                        config.errorQuotaPeriodInSeconds,
                        TimeUnit.SECONDS
                    )
                )
            )

            errorDao.cullAndAttemptToReportError(
                error = entity,
                fromTime = dateThreshold,
                errorQuotaLimit = config.errorQuotaLimit
            )
        }
            .mapLeft<ErrorRecorderResult> { ErrorRecorderResult.Other(it) }
            // A null id means the error quota was reached and the error was not stored.
            .flatMap { id -> if (id == null) DisabledErrorReporter.left() else Unit.right() }
}
