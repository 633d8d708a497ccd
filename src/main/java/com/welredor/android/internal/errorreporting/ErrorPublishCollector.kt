/*
 * Sends batches of stored error records to the reporting API, retrying when connectivity returns.
 * Records are marked published after a successful response or a client-error response, so they are
 * not resent. Any other failure leaves them unpublished.
 */
package com.welredor.android.internal.errorreporting

import com.welredor.android.common.isClientError
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal class ErrorPublishCollector(
    private val publisher: ErrorPublisher
) : FlowCollector<List<ErrorEntity>> {
    override suspend fun emit(value: List<ErrorEntity>) = publishAndMark(value)

    private suspend fun publish(errorEntities: List<ErrorEntity>) {
        publisher.networkErrorHandler.handle {
            publisher.api.reportError(
                errorEntities.map { it.toErrorReportBody() }
            )
        }
    }

    suspend fun publishAndMark(errors: List<ErrorEntity>) {
        // The ids are computed once, so the success path and the client-error path mark the same
        // records.
        val ids = errors.map { it.id }.toLongArray()
        try {
            val response = publisher.networkErrorHandler.retryWhenConnected {
                publishRequest(publisher, errors)
            }
            if (!response.isSuccessful) throw HttpException(response)
            publisher.dao.setPublished(*ids)
        } catch (t: Throwable) {
            // Client errors (e.g. 4xx) mark the errors as published as well
            val isBadRequestError = t is HttpException && t.code().isClientError
            // All other failures, including server errors, are swallowed here and leave the
            // records unpublished.
            if (isBadRequestError) {
                publisher.dao.setPublished(*ids)
            }
        }
    }
}
