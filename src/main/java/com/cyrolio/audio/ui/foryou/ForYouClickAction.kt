/*
 * Handles a tap on a For You item, chosen by kind. Kind 0 reads the payload as a Station and
 * starts a coroutine in the view model's scope that pauses, resumes, or looks up and requests
 * radio playback, then logs an analytics event. Any other kind reads a CollectionMetaData, logs an
 * event and posts an ItemAction to actionFlow.
 */
package com.cyrolio.audio.ui.foryou

import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.auto.SectionId
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.audio.playback.isPlayingOrBuffering
import com.cyrolio.domain.DisplayType
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.domain.TrackedEntityType
import kotlinx.coroutines.launch
import app.model.CollectionMetaData
import app.model.Station

/**
 * payload must match kind: a Station for 0 and a CollectionMetaData for any other value, or the
 * cast throws ClassCastException.
 */
class ForYouClickAction(
    private val viewModel: ForYouViewModel,
    private val payload: Any?,
    private val index: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // 0: tap on a station carousel item, otherwise tap on a collection grid item.
        when (kind) {
            0 -> {
                val playerController = viewModel.playerController
                val currentRay = playerController.currentPlaying
                val station = payload as Station
                val stationId = station.id
                // isCurrent is false when nothing is playing; it and the player state are read at
                // tap time, so the coroutine acts on that snapshot.
                val isCurrent = currentRay != null && currentRay.id == stationId
                val state = playerController.currentState
                val isPlaying = state.isPlayingOrBuffering()
                val trackingName = DisplayType.STATION_CAROUSEL

                val currentIndex = index

                fun onStationAction(itemIndex: Int, name: DisplayType) {
                    val trackingIdentifier = TrackedComponentName.CollectionBlock(itemIndex, name)
                    viewModel.viewModelScope.launch {
                        // Checks run in order: the current station while playing or buffering is
                        // stopped or paused, the current station otherwise is resumed, and only
                        // another station needs a playable id lookup.
                        if (isCurrent && isPlaying) {
                            playerController.stopOrPause(trackingIdentifier)
                            return@launch
                        }
                        if (isCurrent) {
                            playerController.play(trackingIdentifier)
                            return@launch
                        }
                        val repo = viewModel.stationSplitRepository
                        val playableResult = repo.getPlayableStationId(stationId)
                        val error = playableResult.exceptionOrNull()
                        // A failed lookup stores the station in selectedStation; playback below is
                        // requested only when a playable id came back.
                        if (error != null) {
                            viewModel.selectedStation.value = station
                        }
                        val playableId = playableResult.getOrNull()
                        if (playableId != null) {
                            playerController.requestPlayback(
                                playableId,
                                trackingIdentifier,
                                RayoMediaType.RADIO,
                                SectionId.FAVOURITE_STATIONS,
                            )
                        }
                    }
                }

                // launch returns at once, so the analytics event below is sent for every tap
                // before the playback outcome is known.
                onStationAction(currentIndex, trackingName)
                val track = ForYouViewModel.createTrackingEvent(
                    stationId,
                    currentIndex,
                    TrackedEntityType.STATION,
                    trackingName,
                )
                viewModel.trackAnalytics(track)
            }
            else -> {
                val data = payload as CollectionMetaData
                // Despite its name this holds the tracked entity type for a collection, passed as
                // onAction's name argument.
                val onStationAction = TrackedEntityType.COLLECTION
                val component = DisplayType.GRID
                val currentIndex = index

                fun onAction(itemIndex: Int, name: TrackedEntityType, type: DisplayType) {
                    val id = data.id
                    val track = ForYouViewModel.createTrackingEvent(
                        id,
                        itemIndex,
                        name,
                        type,
                    )
                    viewModel.trackAnalytics(track)
                    val action = ForYouViewModel.Event.ItemAction(id)
                    viewModel.actionFlow.value = action
                }

                onAction(currentIndex, onStationAction, component)
            }
        }
    }
}
