/*
 * Converts Player millisecond positions and duration to whole seconds by integer division, so 1999
 * ms gives 1.
 */
package com.cyrolio.audio.playback

import androidx.media3.common.Player

val Player.currentPositionInSeconds: Long
  get() = currentPosition / 1_000

val Player.durationInSeconds: Long
  get() = duration / 1_000

val Player.contentPositionInSeconds: Long
  get() = contentPosition / 1_000

val Player.PositionInfo.positionInSeconds: Long
  get() = positionMs / 1_000
