/*
 * Starts radio playback for a station from a collection block, resuming instead when the player
 * already holds that station.
 */
package com.cyrolio.audio.ui.foryou

import app.model.Station
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.domain.TrackedComponentName

suspend fun playOnAirEpisode(
    model: ForYouViewModel,
    station: Station,
    componentName: TrackedComponentName.CollectionBlock
) {
    val currentPlaying = model.playerController.currentPlaying
    // A matching id means the current item is this station, so a plain play resumes it without a
    // new playback request.
    if (currentPlaying != null && currentPlaying.id == station.id) {
        model.playerController.play(componentName)
        return
    }

    val stationSplitRepository = model.stationSplitRepository
    val titleStationId = station.id
    val playableStationIdResult = stationSplitRepository.getPlayableStationId(titleStationId)
    
    // When the lookup fails, the station is published to stationState and no playback is
    // requested.
    if (playableStationIdResult.exceptionOrNull() != null) {
        model.stationState.value = station
    }
    
    playableStationIdResult.getOrNull()?.let { playableStationId ->
        model.playerController.requestPlayback(playableStationId, componentName, RayoMediaType.RADIO)
    }
}
