/*
 * Passes the injected SleepTimer through to the UI: start and stop delegate directly, and state
 * and options are the timer's own properties, so no state lives here.
 */
package com.cyrolio.audio.ui.main.sleeptimer

import androidx.lifecycle.ViewModel
import com.cyrolio.audio.playback.sleeptimer.SleepTimer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.cyrolio.audio.playback.sleeptimer.SleepTime

@HiltViewModel
class SleepTimerViewModel @Inject constructor(
    private val sleepTimer: SleepTimer
) : ViewModel() {

    fun startTimer(time: SleepTime) = sleepTimer.startTimer(time)

    fun stopTimer() = sleepTimer.stopTimer()

    val sleepTimerState = sleepTimer.state

    val sleepTimerOptions = sleepTimer.options
}
