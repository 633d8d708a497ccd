/*
 * Classifies a media controller connecting to the session by its kind, builds the two custom skip
 * buttons, and picks the player and session command sets. getComponentName runs the session's own
 * controller checks inside with(mediaSession) and matches the controller's package name against
 * fixed substrings. getCustomLayout reads the button display names from resources through the
 * given context. The two command getters only choose between prebuilt sets in MediaCommands, based
 * on whether playback is connected.
 */
package com.cyrolio.audio.playback

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommands
import com.cyrolio.audio.StringRes
import com.cyrolio.data.util.AndroidSdkVersion
import com.cyrolio.domain.Aux
import com.cyrolio.domain.AndroidAuto
import com.cyrolio.domain.AndroidAutomotive
import com.cyrolio.domain.Bluetooth
import com.cyrolio.domain.GoogleAssistant
import com.cyrolio.domain.NotificationPlayerName
import com.cyrolio.domain.TrackedComponentName
import app.resource.DrawableIds

@UnstableApi
object MediaSessionHelper {

    fun getComponentName(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo
    ): TrackedComponentName? = with(mediaSession) {
        val isPlayingNotification = mediaSession.isMediaNotificationController(controller)
        val isAutoCompanion = isAutoCompanionController(controller)
        val isAutoMotive = isAutomotiveController(controller)
        val isGoogleAssistant =
            controller.packageName.contains("googlequicksearchbox") || controller.packageName.contains(
                "android.apps.assistant"
            )
        val isAux = controller.packageName == "android"
        val isBluetooth = controller.packageName.contains("bluetooth")
        // The first true check wins, so order matters: a notification controller is reported as
        // NotificationPlayerName even if its package contains "bluetooth", and a Bluetooth package
        // wins over the Auto checks. Only the exact package "android" maps to Aux, and anything
        // unmatched yields null.
        val component =
            when {
                isPlayingNotification -> NotificationPlayerName
                isBluetooth -> Bluetooth
                isAutoCompanion -> AndroidAuto
                isAutoMotive -> AndroidAutomotive
                isGoogleAssistant -> GoogleAssistant
                isAux -> Aux
                else -> null
            }
        return@with component
    }

    fun getCustomLayout(context: Context): List<CommandButton> {
        val skipBackButton = CommandButton.Builder(0).apply {
            setDisplayName(context.getString(StringRes.mini_player_skip_back))
            setIconResId(DrawableIds.ic_skip_back_15)
            setSessionCommand(MediaCommands.skipBackCommand)
        }.build()
        val skipForwardButton = CommandButton.Builder(0).apply {
            setDisplayName(context.getString(StringRes.mini_player_skip_forward))
            setIconResId(DrawableIds.ic_skip_forward_15)
            setSessionCommand(MediaCommands.skipForwardCommand)
        }.build()
        return listOf(skipBackButton, skipForwardButton)
    }


    fun getPlayerCommands(
        isConnected: Boolean
    ): Player.Commands {
        return if (isConnected) MediaCommands.connectedPlayerCommands else MediaCommands.defaultPlayerCommands
    }

    fun getSessionCommands(
        isConnected: Boolean
    ): SessionCommands {
        // Even when connected, devices below Tiramisu (API 33) get the default session commands,
        // unlike getPlayerCommands, which has no version check.
        return if (isConnected && AndroidSdkVersion.isAtLeastTiramisu()) MediaCommands.connectedSessionCommands else MediaCommands.defaultSessionCommands
    }
}
