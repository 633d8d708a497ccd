/*
 * Counts a sleep timer down one second at a time, signals a fade-out near the end, then schedules
 * background work that clears the finished state. startTimer and stopTimer only write
 * mutableState. state turns each Enabled value into a fresh countdown flow, so any later write
 * cancels a running one. The countdown writes the finished value itself, and resetTimerIfFinished
 * later turns it back into disabled.
 */
package com.cyrolio.audio.playback.sleeptimer

import com.cyrolio.domain.CoroutineDispatchers
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SleepTimer(
    dispatchers: CoroutineDispatchers,
    private val sleepTimerWorkHelper: SleepTimerWorkHelper,
) {

    private val job = SupervisorJob()
    private val coroutineScope = CoroutineScope(job + dispatchers.main)

    /** Sleep Timer DurationUnit */
    private val durationUnitState = MutableStateFlow(DurationUnit.MINUTES)
    val durationUnit = durationUnitState.asStateFlow()

    private val mutableState = MutableStateFlow<SleepState>(SleepTimerDisabled)

    /**
     * Shared eagerly, so a countdown runs even with no collectors; flatMapLatest drops the
     * previous countdown whenever mutableState changes.
     */
    val state = mutableState.flatMapLatest {
        when (it) {
            is SleepState.Enabled -> timerFlow(it.time.seconds)
            else -> flowOf(it)
        }
    }
        .stateIn(coroutineScope, SharingStarted.Eagerly, SleepTimerDisabled)

    val options = durationUnitState.map {
        // Each offered time is converted to seconds in the current unit: with MINUTES, 5 becomes
        // 300, and with SECONDS it stays 5.
        sleepTimes.map { time -> SleepTime(time.toDuration(it).toLong(DurationUnit.SECONDS)) }
    }
        .stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())

    private var fadeOutListener: FadeOutCallback? = null

    fun setFadeOutListener(listener: FadeOutCallback?) {
        fadeOutListener = listener
    }

    private fun timerFlow(startTime: Long) = flow {
        sleepTimerWorkHelper.cancelSleepTimerResetWorker()

        var count = startTime
        var notifyFadeOutStart = true

        emit(SleepState.Enabled(SleepTime(count)))
        do {
            // Fires once, on the first tick with at most FADE_OUT_SECONDS left; a start time
            // already at or below that fades out at once.
            if (count <= FADE_OUT_SECONDS && notifyFadeOutStart) {
                fadeOutListener?.startFadeOut(FADE_OUT_SECONDS)
                notifyFadeOutStart = false
            }

            delay(1000L)

            // Zero is never emitted as Enabled; the loop exits and the finished value takes its
            // place.
            count--
            if (count > 0) emit(SleepState.Enabled(SleepTime(count)))
        } while (count > 0)

        mutableState.value = SleepTimerFinished

        // The reset delay follows the chosen unit, so the worker runs ten seconds or ten minutes
        // later.
        val timeUnit = if (durationUnitState.value == DurationUnit.SECONDS) TimeUnit.SECONDS else TimeUnit.MINUTES
        sleepTimerWorkHelper.enqueueSleepTimerResetWorker(timeUnit)
    }

    fun startTimer(sleepTime: SleepTime) {
        stopTimer()
        // The write runs in a separate coroutine on the main dispatcher, after stopTimer has set
        // the disabled value.
        coroutineScope.launch { mutableState.value = SleepState.Enabled(sleepTime) }
    }

    fun stopTimer() {
        mutableState.value = SleepTimerDisabled
    }

    fun setDebugDurationUnit(unit: DurationUnit) {
        // No-op: the duration unit stays at its default.
    }

    fun resetTimerIfFinished() {
        // Only a finished timer is cleared; a running or disabled one is left as it is.
        if (mutableState.value is SleepTimerFinished) {
            mutableState.value = SleepTimerDisabled
        }
    }

    companion object {
        const val FADE_OUT_SECONDS = 2L
        private val sleepTimes = listOf(5, 10, 15, 30, 45, 60, 120)
    }

    sealed class SleepState {
        data class Enabled(val time: SleepTime) : SleepState()
        data object Disabled : SleepState()
        data object Finished : SleepState()
    }
}
