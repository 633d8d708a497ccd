/*
 * Fetches the track list for each emitted on-demand episode and publishes it to the view model's
 * tracksState. A failed fetch sets an empty list. A successful fetch first sets one loading
 * placeholder per track, then the full list of wrapped track data. The empty-list and placeholder
 * writes only take effect while tracksState still holds LoadingState.
 */
package com.cyrolio.audio.ui.episode

import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.wrapInUiState
import app.util2.DateFormatter
import kotlinx.coroutines.flow.FlowCollector
import app.model.OnDemandEpisode

class EpisodeTracksCollector(
    val viewModel: EpisodeOnDemandViewModel,
) : FlowCollector<OnDemandEpisode> {

    override suspend fun emit(value: OnDemandEpisode) {
        collectTracks(value)
    }

    suspend fun collectTracks(episode: OnDemandEpisode) {
        val response = viewModel.trackListRepo.getTrackListForEpisode(episode.id)
        // response is a Result, so for any one fetch only one of the failure and success branches
        // below runs.
        val exception = response.exceptionOrNull()
        if (exception != null) {
            // On failure an empty list is shown only if tracksState is still loading, so earlier data
            // is kept.
            viewModel.tracksState.compareAndSet(
                expect = LoadingState,
                update = UiState.Data(emptyList()),
            )
        }
        response.getOrNull()?.let { array ->
            val loadingList = ArrayList<LoadingState>(array.size)
            for (index in 0 until maxOf(0, array.size)) {
                loadingList.add(LoadingState)
            }
            viewModel.tracksState.compareAndSet(
                expect = LoadingState,
                update = UiState.Data(loadingList),
            )

            val data = ArrayList<UiState<EpisodeTrackData>>(array.size)
            for (track in array) {
                val title = track.nowPlayingTrack
                val artist = track.nowPlayingArtist
                val image = track.nowPlayingImage
                val time = track.nowPlayingTime
                // DateFormatter's minus computes this as the track's time relative to the
                // episode's aired date.
                val length = with(DateFormatter) { time.minus(
                    episode.airedDate,
                ) }

                val trackData = wrapInUiState(
                    EpisodeTrackData(
                        title,
                        artist,
                        image,
                        time,
                        length,
                        false,
                        track.nowPlayingDuration,
                    ),
                )
                data.add(trackData)
            }
            val tracksResult = wrapInUiState(data.toList())
            // This is a plain assignment, unlike the compareAndSet calls above, so the built list
            // replaces the placeholders or any earlier data.
            viewModel.tracksState.value = tracksResult
        }
    }
}
