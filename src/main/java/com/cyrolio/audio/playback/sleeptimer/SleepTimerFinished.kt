package com.cyrolio.audio.playback.sleeptimer

/**
 * The finished state, SleepTimer.SleepState.Finished.
 */
typealias SleepTimerFinished = SleepTimer.SleepState.Finished
