/*
 * Builds display data for a station: each received station becomes one UiState.Data with two text
 * lines, an image URL and an explore flag read from the view model at emit time.
 */
package com.cyrolio.audio.ui.onair

import app.model.Station
import com.cyrolio.design.util.UiState
import kotlinx.coroutines.flow.FlowCollector

internal class NowPlayingInfoMapCollector (
    private val downstream: FlowCollector<UiState<HeroStationNowPlaying>>,
    private val model: OnAirViewModel
): FlowCollector<Station> {
    override suspend fun emit(value: Station) {
        val onAir = value.onAir
        val nowPlaying = value.nowPlaying

        // A non-empty now-playing track selects track-and-artist text, and otherwise the on-air
        // start and end text is used. A null from the chosen branch gives an empty line and does
        // not fall back to the other one.
        val firstLine = when {
            !nowPlaying?.nowPlayingTrack.isNullOrEmpty() -> {
                nowPlaying?.trackAndArtist
            }

            else -> {
                onAir?.startsAndEnds
            }
        } ?: ""

        val secondLine = onAir?.episodeTitle ?: ""

        // Order of preference: a non-empty now-playing image, then the on-air episode image, then
        // the station's own image URL.
        val imageUrl = nowPlaying?.nowPlayingImage?.takeIf { it.isNotEmpty() }
            ?: onAir?.episodeImageUrlOrNull
            ?: value.imageUrl

        // Taken from the currently selected hero, not from this station, so it is false when no
        // hero is selected.
        val exploreStation = model.selectedHeroStation.value?.isExploreStation ?: false

        downstream.emit(
            UiState.Data(
                HeroStationNowPlaying(
                    station = value,
                    isExploreStation = exploreStation,
                    firstLine = firstLine,
                    secondLine = secondLine,
                    imageUrl = imageUrl
                )
            )
        )
    }
}
