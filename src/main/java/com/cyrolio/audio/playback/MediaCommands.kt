package com.cyrolio.audio.playback

import android.os.Bundle
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionCommands

/**
 * Session commands of the skip buttons (handled in AutoSessionCallback.onCustomCommand) and the
 * command sets MediaSessionHelper offers to connecting controllers.
 */
@UnstableApi
object MediaCommands {
    val skipBackCommand = SessionCommand("action_seek_back", Bundle.EMPTY)
    val skipForwardCommand = SessionCommand("action_seek_forward", Bundle.EMPTY)

    val defaultPlayerCommands: Player.Commands = MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS

    /** A cast device takes the same transport commands. */
    val connectedPlayerCommands: Player.Commands = defaultPlayerCommands

    val defaultSessionCommands: SessionCommands =
        MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS.buildUpon()
            .add(skipBackCommand)
            .add(skipForwardCommand)
            .build()

    /** While cast, the skip buttons are left to the cast device's own controls. */
    val connectedSessionCommands: SessionCommands =
        MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS
}
