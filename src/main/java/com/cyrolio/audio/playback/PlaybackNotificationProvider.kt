/*
 * Customizes Media3's default media notification with a fixed notification id and the app's small
 * icon. It builds the button row in a fixed order: seek back, play/pause, seek forward, then the
 * layout's custom session commands. Each player button is added only when the player currently
 * reports that command as available. The play/pause icon and label depend on whether the current
 * media item decodes, through toPlayable, to a station.
 */
package com.cyrolio.audio.playback

import android.content.Context
import androidx.core.os.bundleOf
import androidx.media3.common.Player
import androidx.media3.session.CommandButton
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import com.cyrolio.audio.DrawableResources
import com.cyrolio.audio.StringRes
import com.cyrolio.domain.player.Playable
import com.google.common.collect.ImmutableList
import app.resource.DrawableIds
import app.resource.StringIds

class PlaybackNotificationProvider(
  val context: Context,
  notificationId: Int,
  channelId: String,
  channelNameResourceId: Int,
) : DefaultMediaNotificationProvider(
  context,
  DefaultMediaNotificationProvider.NotificationIdProvider { notificationId },
  channelId,
  channelNameResourceId,
) {
  init {
    setSmallIcon(DrawableResources.logo_notification)
  }

  override fun getMediaButtons(
    session: MediaSession,
    playerCommands: Player.Commands,
    customLayout: ImmutableList<CommandButton>,
    isPlaying: Boolean,
  ): ImmutableList<CommandButton> {
    // Four is only a size hint; custom layout buttons can make the list longer.
    val commandBuilder = ImmutableList.builderWithExpectedSize<CommandButton>(4)
    if (playerCommands.contains(Player.COMMAND_SEEK_BACK)) {
      commandBuilder.add(
        CommandButton.Builder()
          .setPlayerCommand(Player.COMMAND_SEEK_BACK)
          .setIconResId(DrawableIds.ic_skip_back_15)
          .setDisplayName(context.getString(StringRes.mini_player_skip_back))
          .setExtras(bundleOf(DefaultMediaNotificationProvider.COMMAND_KEY_COMPACT_VIEW_INDEX to -1))
          .build(),
      )
    }
    if (playerCommands.contains(Player.COMMAND_PLAY_PAUSE)) {
      // Null when there is no current item or its metadata lacks the playable extra, which falls
      // to the non-station pause/play choices.
      val playable = session.player.currentMediaItem?.toPlayable()
      commandBuilder.add(
        CommandButton.Builder()
          .setPlayerCommand(Player.COMMAND_PLAY_PAUSE)
          .setIconResId(
            when {
              // While playing, stations show stop and everything else shows pause; when not
              // playing, every type shows play.
              isPlaying && playable is Playable.Station -> DrawableIds.ic_stop_filled
              isPlaying -> DrawableIds.ic_pause_filled
              else -> DrawableIds.ic_play_filled
            },
          ).setDisplayName(
            when {
              isPlaying && playable is Playable.Station -> context.getString(StringIds.stop)
              isPlaying -> context.getString(StringIds.pause)
              else -> context.getString(StringIds.play)
            },
          )
          .setExtras(bundleOf(DefaultMediaNotificationProvider.COMMAND_KEY_COMPACT_VIEW_INDEX to -1))
          .build(),
      )
    }
    if (playerCommands.contains(Player.COMMAND_SEEK_FORWARD)) {
      commandBuilder.add(
        CommandButton.Builder()
          .setPlayerCommand(Player.COMMAND_SEEK_FORWARD)
          .setIconResId(DrawableIds.ic_skip_forward_15)
          .setDisplayName(context.getString(StringRes.mini_player_skip_forward))
          .setExtras(bundleOf(DefaultMediaNotificationProvider.COMMAND_KEY_COMPACT_VIEW_INDEX to -1))
          .build(),
      )
    }
    // Only custom session commands from the layout are added
    for (i in 0 until customLayout.size) {
      val commandButton = customLayout[i]
      // Buttons bound to player commands are dropped here, as are session commands with any other
      // code.
      if (commandButton.sessionCommand != null && commandButton.sessionCommand!!.commandCode == SessionCommand.COMMAND_CODE_CUSTOM) {
        commandBuilder.add(commandButton)
      }
    }
    return commandBuilder.build()
  }
}
