package com.welredor.android.internal.errorreporting

import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorPublishCollector(
    private val publisher: ErrorPublisher
) : FlowCollector<List<ErrorEntity>> {
    override suspend fun emit(value: List<ErrorEntity>) = publish(value)

    private suspend fun publish(errorEntities: List<ErrorEntity>) {
        // Each emitted list is sent as one request, with failures passed to the publisher's
        // NetworkErrorHandler.
        publisher.networkErrorHandler.handle {
            publisher.api.reportError(
                errorEntities.map { it.toErrorReportBody() }
            )
        }
    }
}
