/*
 * Passes the new volume to the session's handleVolumeChange when invoked.
 */
package com.obleno.cylalix.events

import cylalix.CylalixAdSession

internal class OnVolumeChangeLambda(val session: CylalixAdSession, val volume: Float) {
    fun invoke() {
        session.handleVolumeChange(volume)
    }
}
