/*
 * Exposes two flows for a premium upsell screen: whether the user has used the premium trial, and
 * preview stations that follow live now-playing updates. Creating the view model starts a
 * user-data refresh in viewModelScope.
 */
package com.cyrolio.audio.ui.settings.premiumupsell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.getIds
import app.podcast2.StationSplitRepository
import com.cyrolio.audio.playback.NowPlayingManager
import com.cyrolio.audio.ticker.InfiniteTicker
import com.cyrolio.data.UserManager
import com.cyrolio.data.repository.PremiumUpsellRepo
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class PremiumUpsellViewModel(
    private val userManager: UserManager,
    private val premiumUpsellRepo: PremiumUpsellRepo,
    private val nowPlayingManager: NowPlayingManager
) : ViewModel() {

    val userHasUsedTrial = userManager
        .getUserFlow()
        .mapLatest {
            // A null user counts as not having used the trial.
            it?.hasUsedPremiumTrial == true
        }

    val previewStations = flow {
        // Preview stations are fetched again each time this flow is collected.
        emit(premiumUpsellRepo.getPreviewStations())
    }.transformLatest { stations ->
        emitAll(
            combine(
                stations.map {
                    // Each station gets its own subscription with a new InfiniteTicker. Null
                    // results are filtered out, so the combined list can be shorter than the
                    // repository list.
                    nowPlayingManager.subscribe(
                        ticker = InfiniteTicker(),
                        stationId = it.id,
                        // Split stations are subscribed by id only
                        firstPaint = if(it.id in StationSplitRepository.splitStations.getIds()) null else it
                    )
                }
            ) { it.filterNotNull() }
                .onStart {
                    // Emits the repository list immediately, because combine waits until every
                    // subscription has emitted once.
                    emit(stations)
                }
        )
    }

    init {
        viewModelScope.launch {
            userManager.refreshUserData()
        }
    }
}
