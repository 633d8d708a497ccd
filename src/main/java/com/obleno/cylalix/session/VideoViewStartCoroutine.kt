/*
 * Starts tracking for the session, first registering its video view if one is present.
 */
package com.obleno.cylalix.session

import omsession.Session

/**
 * Coroutine for VideoView start logic in session.
 */
internal class VideoViewStartCoroutine(
    private val session: Session
) {
    fun run() {
        val videoView = session.videoView
        if (videoView != null) {
            session.videoViewRegistration = session.registerVideoView(videoView)
        } else {
            session.logSessionStartError()
        }
        // Runs in both branches, so tracking starts even when no view was registered.
        session.startTracking()
    }
}
