package com.cyrolio.audio.playback.sleeptimer

/**
 * The disabled state, SleepTimer.SleepState.Disabled.
 */
typealias SleepTimerDisabled = SleepTimer.SleepState.Disabled
