/*
 * Builds, for each reaction key in the configuration, the list of ids to report to the client from
 * four sources: query-state cohorts, classification-model cohorts, configured reactions and
 * classification-model activations. The Rx query-state and configuration sources are bridged to
 * Flow, while the classification providers already supply Flows.
 */
package com.welredor.android.activations

import com.welredor.android.classificationmodels.ClassificationActivationsProvider
import com.welredor.android.classificationmodels.ClassificationCohortsProvider
import com.welredor.android.classificationmodels.ClassificationModelActivations
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.model.cohorts
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.a0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

internal class ActivationsProviderImpl(
    private val configProvider: ConfigProvider,
    private val clmCohortsProvider: ClassificationCohortsProvider,
    private val clmActivationsProvider: ClassificationActivationsProvider,
    private val queryStatesObservable: a0<QueryStates>,
) : ActivationsProvider {

    override fun activations(): Flow<Map<String, List<String>>> {
        val queryStatesFlow =
            queryStatesObservable
                .asFlow()

        // Cohorts are recomputed from every new query state, so the map is rebuilt whenever query
        // states change.
        val cohortsFlow =
            queryStatesFlow.map { it.cohorts() }

        val cohortsProviderFlow =
            clmCohortsProvider.classificationModelCohorts()

        val configFlow =
            configProvider
                .getConfiguration()
                .asFlow()

        val reactionsFlow =
            configFlow.map { it.reactions }

        // combine emits nothing until all four flows have emitted once, then reruns this block
        // with the latest value of each on any later emission.
        return combine(
            cohortsFlow,
            cohortsProviderFlow,
            reactionsFlow,
            clmActivationsProvider.classificationModelActivations(),
        ) { cohorts, classificationCohorts, reactions, classificationActivations: ClassificationModelActivations ->
            reactions
                .mapValues { (key, value) ->
                    // Ad server keys also report their classification model activations
                    val idsToReportToClient = when (key) {
                        "dfp" -> (value.ids.map { it.toInt().toString() } + classificationActivations.gamActivations)
                            .intersect((cohorts + classificationCohorts).toSet())
                            .toList()
                        "appnexus_adserver" -> (value.ids.map { it.toInt().toString() } + classificationActivations.xandrActivations)
                            .intersect((cohorts + classificationCohorts).toSet())
                            .toList()
                        else -> value.ids.map { it.toInt().toString() }.intersect((cohorts + classificationCohorts).toSet()).toList()
                    }
                    // Ids are kept only if they are cohorts from either source; intersect also
                    // removes duplicates and keeps the first list's order. Only "dfp" and
                    // "appnexus_adserver" add activations. Example: dfp ids 5 and 7 plus GAM
                    // activation "9", with cohorts "5" and "9", give ["5", "9"].
                    idsToReportToClient
                }
        }
    }
}
