/*
 * Playback state of an item: a position with its duration, fully played, or not started.
 */
package com.cyrolio.design.component

sealed class PlaybackProgress {

    data class InProgress(val progress: Long, val duration: Long) : PlaybackProgress()
    data object Played : PlaybackProgress()
    data object NotPlayed : PlaybackProgress()
}
