/*
 * Suspend custom-command handler that does no work and always returns RESULT_SUCCESS.
 */
package com.cyrolio.audio.playback

import androidx.media3.session.SessionResult
import kotlinx.coroutines.CoroutineScope

internal val onCustomCommand2: suspend CoroutineScope.() -> SessionResult = {
    SessionResult(SessionResult.RESULT_SUCCESS)
}
