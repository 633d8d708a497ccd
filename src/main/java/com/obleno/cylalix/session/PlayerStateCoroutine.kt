package com.obleno.cylalix.session

import com.iab.omid.library.adswizz.adsession.media.PlayerState
import omsession.Session

/**
 * Coroutine for setting player state during an ad session.
 */
internal class PlayerStateCoroutine(
    private val session: Session,
    private val playerState: PlayerState
) {
    /**
     * Forwards the fixed state given at construction; each instance applies one state.
     */
    fun run() {
        session.processPlayerState(playerState)
    }
}
