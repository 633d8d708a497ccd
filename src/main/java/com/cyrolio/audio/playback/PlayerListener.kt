/*
 * Turns Media3 player callbacks into PlayerController state and reports playback milestones to the
 * controller's director. onEvents reacts to batched state, playWhenReady and error changes; seeks
 * are handled in onPositionDiscontinuity, and metadata changes replace the current playable.
 * updatePlaybackState is the single writer of the playback state and the progress seconds. It also
 * owns the coroutine that ticks progress, cancelling any previous one on every call.
 */
package com.cyrolio.audio.playback

import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import com.cyrolio.audio.playback.PlayerController.PlaybackState
import com.cyrolio.domain.RayoError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

class PlayerListener(
  private val controller: PlayerController,
) : Player.Listener {
  /**
   * SupervisorJob keeps one failed tick coroutine from cancelling the scope; the scope itself is
   * never cancelled here.
   */
  private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
  private var job: Deferred<Unit>? = null
  private var lastPositionSeconds = 0L

  override fun onEvents(
    player: Player,
    events: Player.Events,
  ) {
    val stateChanged = events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)
    val playingChanged = events.contains(Player.EVENT_PLAY_WHEN_READY_CHANGED)
    val playerErrorChanged = events.contains(Player.EVENT_PLAYER_ERROR)
    val loadingChanged = events.contains(Player.EVENT_IS_LOADING_CHANGED)
    // A loading change alone triggers nothing; it is only consulted in the idle case.
    if (stateChanged || playingChanged || playerErrorChanged) {
      val isPlaying = player.playWhenReady
      val error = player.playerError
      val isLoading = player.isLoading
      val currentState = player.playbackState
      controller.apply {
        val loadingStateHolder = loadingState
        when (currentState) {
          Player.STATE_BUFFERING -> {
            // Buffering while paused leaves the previous state in place.
            if (isPlaying) {
              updatePlaybackState(PlayerController.PlaybackState.BUFFERING)
            }
          }

          Player.STATE_IDLE -> {
            updatePlaybackState(PlaybackState.NONE)
            // When loading has just turned false in idle, the browser is asked to play; when
            // loading is still true and did not change, the loading flag is cleared instead.
            if (loadingChanged && !isLoading) {
              controller.mediaBrowser?.play()
            } else if (!loadingChanged && isLoading) {
              loadingStateHolder.update { false }
            }
          }

          Player.STATE_READY -> {
            loadingStateHolder.update { false }
            errorState.value = null
            // Reaching ready with playWhenReady counts as a start; a playWhenReady toggle while
            // already ready counts as resume or pause. If both change in one batch, the start
            // branch wins.
            if (stateChanged && isPlaying) {
              updatePlaybackState(PlayerController.PlaybackState.PLAYING)
              currentPlaying?.let { director.onPlaybackStarted(it) }
            } else if (playingChanged) {
              if (isPlaying) {
                updatePlaybackState(PlaybackState.PLAYING)
                director.onPlaybackResumed()
              } else {
                updatePlaybackState(PlaybackState.PAUSED)
                director.onPlaybackPaused()
              }
            }
          }

          Player.STATE_ENDED -> {
            // An ended player with an error records a PlaybackError and the ERROR state; in both
            // cases the director gets the end position.
            if (error != null) {
              errorState.update {
                RayoError.PlaybackError(message = error.message)
              }
              updatePlaybackState(PlayerController.PlaybackState.ERROR)
            } else {
              updatePlaybackState(PlaybackState.ENDED)
            }
            currentPlaying?.let { playable ->
              director.onPlaybackEnded(
                playable = playable,
                positionMs = getCurrentPosition(playable),
              )
            }
          }
        }
      }
    }
  }

  override fun onPositionDiscontinuity(
    oldPosition: Player.PositionInfo,
    newPosition: Player.PositionInfo,
    reason: Int,
  ) {
    // Only user seeks are handled; other discontinuity reasons, such as auto transitions, are
    // ignored.
    if (reason == Player.DISCONTINUITY_REASON_SEEK) {
      val oldPositionSeconds = oldPosition.positionInSeconds
      val newPositionSeconds = newPosition.positionInSeconds
      // A seek landing on the same whole second it started from is not reported.
      if (newPositionSeconds != oldPositionSeconds) {
        lastPositionSeconds = newPositionSeconds
        with(controller) {
          // Re-issuing the current state makes updatePlaybackState re-read the position, so
          // progress and the ticker restart from the new point.
          updatePlaybackState(currentState)
          director.onSeekPosition(
            toPosition = newPositionSeconds,
            fromPosition = oldPositionSeconds,
          )
        }
      }
    }
  }

  override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    controller.apply {
      // The browser duration is in seconds; toPlayable ignores non-positive values, and metadata
      // without the playable extra changes nothing.
      mediaMetadata.toPlayable(mediaBrowser?.durationInSeconds)?.let { playable ->
        currentPlayingState.update { playable }
        listeningProgressManager.onPlayableChanged()
      }
    }
  }

  fun updatePlaybackState(newState: PlayerController.PlaybackState) {
    with(controller) {
      // NONE stops ticking and resets progress to 0. Other states snapshot the browser position,
      // or 0 without a browser.
      if (newState == PlaybackState.NONE) {
        job?.cancel()
        progressState.update { 0L }
        playbackStateHolder.update { newState }
      } else {
        playbackStateHolder.update { newState }
        job?.cancel()
        val currentPositionSeconds = mediaBrowser?.currentPositionInSeconds ?: 0L
        progressState.update { currentPositionSeconds }
        if (newState == PlaybackState.PLAYING) {
          // Advances the progress while playing
          job =
            scope.async {
              // Counts locally from the snapshot, so 10 becomes 11 after one second and 12 after
              // two, without re-reading the player until the next state update.
              var position = currentPositionSeconds
              while (isActive) {
                delay(1_000)
                progressState.value = ++position
              }
            }
        }
      }
    }
  }
}
