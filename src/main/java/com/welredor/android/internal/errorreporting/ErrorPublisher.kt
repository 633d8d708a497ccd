/*
 * Streams unpublished error batches from the database and skips empty ones. Each batch goes to an
 * ErrorPublishCollector, which uses this object's dao, api and network handler.
 */
package com.welredor.android.internal.errorreporting

import com.welredor.android.common.log
import com.welredor.android.internal.errorreporting.api.ErrorsApi
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.network.NetworkErrorHandler
import kotlinx.coroutines.flow.filter
import logging.Logger
import java.util.concurrent.CancellationException

internal class ErrorPublisher(
    internal val dao: ErrorDao,
    internal val api: ErrorsApi,
    internal val networkErrorHandler: NetworkErrorHandler,
    private val logger: Logger
) {
    suspend fun publish() {
        try {
            dao
                .unpublishedErrors()
                .filter { it.isNotEmpty() }
                .log(logger, "Attempting to publish errors")
                .collect(ErrorPublishCollector(this))
        } catch (exception: Exception) {
            // Cancellation is not logged. Any other exception ends collection and is logged, so
            // publish returns normally instead of throwing.
            if (exception !is CancellationException) logger.e(exception) { "Error publishing errors" }
        }
    }
}
