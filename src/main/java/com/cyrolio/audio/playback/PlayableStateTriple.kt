/*
 * Bundles the playable, foreground flag and playing flag into a triple, in the order
 * NowPlayingFlatMapTransform destructures.
 */
package com.cyrolio.audio.playback

import com.cyrolio.domain.player.Playable

class PlayableStateTriple {
    suspend operator fun invoke(
        playable: Playable,
        eventsInForeground: Boolean,
        nowPlaying: Boolean
    ): Triple<Playable, Boolean, Boolean> {
        return Triple(playable, eventsInForeground, nowPlaying)
    }
}
