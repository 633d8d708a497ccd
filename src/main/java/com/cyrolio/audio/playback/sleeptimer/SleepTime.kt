package com.cyrolio.audio.playback.sleeptimer

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Inline value class holding a sleep time in seconds.
 */
@JvmInline
value class SleepTime(val seconds: Long) {
    /**
     * Interprets the long as seconds. For example, 90 gives a Duration of 1 minute 30 seconds.
     */
    fun toDuration(): Duration = seconds.toDuration(DurationUnit.SECONDS)
}
