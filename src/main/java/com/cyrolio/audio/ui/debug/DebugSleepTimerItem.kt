/*
 * Shows the sleep timer debug row, passing the current timer state and unit along with a
 * remembered reference to the view model's setSleepTimer.
 */
package com.cyrolio.audio.ui.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.cyrolio.audio.playback.sleeptimer.SleepTimer
import kotlin.time.DurationUnit

class DebugSleepTimerItem(
    val viewModel: DebugDrawerViewModel,
    val sleepTimerState: MutableState<SleepTimer.SleepState?>,
    val sleepTimerUnit: MutableState<DurationUnit?>,
) : (LazyItemScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val sleepState = sleepTimerState.value
            val unit = sleepTimerUnit.value
            composer.startReplaceGroup(-275416634)
            // The bound reference is rebuilt only when the view model instance changes, so
            // SleepTimerInfo receives the same callback object on later recompositions.
            val changedInstance = composer.changedInstance(viewModel)
            var onSleepTimerAction = composer.rememberedValue()
            if (changedInstance || onSleepTimerAction === Composer.Empty) {
                onSleepTimerAction = viewModel::setSleepTimer
                composer.updateRememberedValue(onSleepTimerAction)
            }
            composer.endReplaceGroup()
            // The remembered slot in this group only receives viewModel::setSleepTimer, which is
            // then handed to SleepTimerInfo as a Long callback.
            SleepTimerInfo(sleepState, unit, onSleepTimerAction as (Long) -> Unit, composer, 0)
        }
    }
}
