/*
 * Handles two episode-screen effects chosen by kind. Kind 0 syncs a shared live flag from the
 * payload episode. Any other kind forwards the chosen station split, together with the shared
 * station, to a callback.
 */
package com.cyrolio.audio.ui.episode

import androidx.compose.runtime.MutableState
import app.episode.Episode
import app.episode.OnAirEpisode
import app.model.Station

class EpisodeEffectLambda(
    val kind: Int,
    val payload: Any?,
    val sharedState: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 ignores value. A null episode, or one that is not on air, leaves the
                // shared state unchanged.
                val item = payload as Episode?
                if (item is OnAirEpisode) {
                    // Manage stillLiveState
                    val episode = item
                    @Suppress("UNCHECKED_CAST")
                    val state = sharedState as MutableState<Boolean>
                    state.value = episode.isStillLive()
                }

                EmptyLifecycleEffect()
            }

            else -> {
                val split = value as Station.Split
                // The station may be null and is passed on as is.
                val station = sharedState as Station?
                @Suppress("UNCHECKED_CAST")
                val onOpenEpisodeBetweenStation =
                    payload as Function2<Station?, Station.Split, Unit>
                onOpenEpisodeBetweenStation.invoke(station, split)

                Unit
            }
        }
    }
}
