/*
 * Packs several click handlers into one function object, picking the action by kind and casting
 * first and second to the types that action needs. Kind 0 scrolls to the top, 1 sends library
 * analytics and then runs a callback, 2 and 3 act on a loaded episode item, and any other kind
 * toggles or starts on-demand playback through the view model's player controller.
 */
package com.cyrolio.audio.ui.show

import androidx.compose.foundation.ScrollState
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.audio.playback.isPlayingOrBuffering
import com.cyrolio.design.component.ShowItemData
import com.cyrolio.design.util.UiState
import com.cyrolio.domain.ShowPageHero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.OnDemandEpisode

/**
 * Callers must pass first and second in the shapes their kind expects, or the cast fails with a
 * ClassCastException at click time rather than at construction.
 */
class ShowScreenCallback(val kind: Int, val first: Any, val second: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val scrollState = second as ScrollState
                (first as CoroutineScope).launch { scrollState.animateScrollTo(0) }
            }
            1 -> {
                (first as ShowViewModel).sendViewLibraryAnalytics()
                (second as () -> Unit).invoke()
            }
            2 -> {
                val data = (first as UiState.Data<ShowItemData>).value
                // A playing item runs the second callback instead of its own play action.
                if (data.isPlaying) {
                    (second as () -> Unit).invoke()
                } else {
                    data.onClickPlay.invoke()
                }
            }
            3 -> {
                val episodeId = (second as UiState.Data<ShowItemData>).value.episodeId
                (first as (Int?) -> Unit).invoke(episodeId)
            }
            else -> {
                val viewModel = first as ShowViewModel
                val controller = viewModel.playerController
                val currentPlaying = controller.currentPlaying
                val currentState = controller.currentState
                val episode = second as OnDemandEpisode
                // Only the same episode toggles: with current id 5 and episode id 5, playback
                // pauses if playing or buffering and resumes otherwise, while episode id 7
                // requests new playback.
                if (currentPlaying != null && currentPlaying.id == episode.id) {
                    if (currentState.isPlayingOrBuffering()) {
                        controller.stopOrPause(ShowPageHero)
                    } else {
                        controller.play(ShowPageHero)
                    }
                } else {
                    controller.requestPlayback(episode.id, ShowPageHero, RayoMediaType.ON_DEMAND)
                }
            }
        }
    }
}
