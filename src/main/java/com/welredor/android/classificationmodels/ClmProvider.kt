/*
 * Requests classification-model segments for the current user and query-state cohorts, and exposes
 * the latest response as activations and as cohort ids. The configured debounce drives
 * transformLatest, so a new debounce value cancels the running pipeline and builds a new one. The
 * response is shared with a replay of one, so a late collector gets the last response. Upstream
 * work runs only while at least one collector is subscribed.
 */
package com.welredor.android.classificationmodels

import com.welredor.android.classificationmodels.api.ClmSegmentationApi
import com.welredor.android.classificationmodels.api.model.ClmSegmentationRequest
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.model.cohorts
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.asFlow

/**
 * Implements both provider interfaces from the one shared response, so they never cause duplicate
 * requests.
 */
internal class ClmProvider(
    userIdProvider: Observable<String>,
    configProvider: ConfigProvider,
    private val clmSegmentationApi: ClmSegmentationApi,
    queryStatesObservable: Observable<QueryStates>,
    networkErrorHandler: NetworkErrorHandler,
    coroutineScope: CoroutineScope
) : ClassificationCohortsProvider, ClassificationActivationsProvider {

    // Re-requests segments whenever the cohorts or the user id change, debounced by the configured interval.
    private val clmResponse = configProvider.configurationFlow
        .map { it.clmConfig.debounceMillis }
        .distinctUntilChanged()
        .transformLatest { debounce ->
            with(networkErrorHandler) {
                // Repeated cohort lists are dropped before debouncing, so only a changed list that
                // stays stable for the debounce interval reaches the request.
                val queryStateFlow = queryStatesObservable
                    .asFlow()
                    .map { it.cohorts() }
                    .distinctUntilChanged()
                    .debounce(debounce)

                val userIdFlow = userIdProvider
                    .asFlow()
                    .distinctUntilChanged()

                // combine emits only once both flows have emitted, then on either change. Cohort
                // ids that are not integers are dropped, e.g. ["12", "abc"] sends [12]. The retry
                // and error operators come from the networkErrorHandler receiver.
                queryStateFlow
                    .combine(userIdFlow) { queryIds, userId -> queryIds to userId }
                    .map { (queryIds, userId) ->
                        clmSegmentationApi.getClassificationModelSegments(
                            ClmSegmentationRequest(userId, queryIds.mapNotNull { it.toIntOrNull() })
                        )
                    }
                    .retryWhenConnectedFlow()
                    .catchAndLogError { "Error getting CLM cohorts" }
                    .also { emitAll(it) }
            }
        }
        .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * The empty value is emitted first, so collectors get a value before any response arrives.
     */
    override fun classificationModelActivations(): Flow<ClassificationModelActivations> =
        clmResponse
            .map { it.toClmActivations() }
            .onStart { emit(ClassificationModelActivations(emptyList(), emptyList())) }

    /**
     * The empty list is emitted first, so collectors see no cohorts until the first response.
     */
    override fun classificationModelCohorts(): Flow<List<String>> =
        clmResponse
            .map { it.cohorts }
            .onStart { emit(emptyList()) }
}
