/*
 * Shows the sleep timer entry button in one of three styles, chosen by the timer state. The
 * internal composable collects the view model's state flow and passes the current value, the
 * caller's modifier and onClick to the private content composable, which does all the drawing. An
 * enabled timer gets a filled button that shows the time left and fades in and out near the end. A
 * finished timer gets a filled button with a fixed label, and a disabled one gets an outlined
 * button. All three share padding, text style and the click handler.
 */
package com.cyrolio.audio.ui.main.sleeptimer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.playback.sleeptimer.SleepTimer
import com.cyrolio.audio.playback.sleeptimer.SleepTimerDisabled
import com.cyrolio.audio.playback.sleeptimer.SleepTimerFinished
import com.cyrolio.design.component.OutlinedButton
import com.cyrolio.design.component.PrimaryButton
import kotlin.time.Duration.Companion.seconds
import app.resource.StringIds
import app.theme.AppTheme
import adaptive.toTimeLeft

@Composable
internal fun SleepTimerButton(
    modifier: Modifier = Modifier,
    viewModel: SleepTimerViewModel = hiltViewModel(),
    onClick: () -> Unit
) {
    // Collection follows the lifecycle, so it pauses while the screen is below started. The
    // delegated read recomposes this function on each new state.
    val sleepTimerState by viewModel.sleepTimerState.collectAsStateWithLifecycle()
    SleepTimerButtonContent(
        sleepTimerState,
        modifier,
        onClick
    )
}

@Composable
private fun SleepTimerButtonContent(
    state: SleepTimer.SleepState,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Built once and handed to every branch, so the three button styles keep the same insets.
    val paddingValues = PaddingValues(
        horizontal = AppTheme.dimens.spacing8,
        vertical = 6.dp
    )
    // The caller's modifier is applied to this Box, not to the buttons. The Box fills the width
    // and keeps the button top-centred.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        when (state) {
            is SleepTimer.SleepState.Enabled -> {
                // Pulses while ten seconds or less remain.
                val infiniteTransition = rememberInfiniteTransition("times_up")
                // The transition always runs. When the value is above 10, the start and end values
                // are both 1f, so alpha stays at 1. At 10 or below, for example 8, alpha slides
                // from 1 to 0.05 over 1000 ms and back, which is a 2 s cycle.
                val alpha by infiniteTransition.animateFloat(
                    initialValue = 1f,
                    targetValue = if (state.time.seconds > 10) 1f else 0.05f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(1000, easing = LinearEasing),
                        repeatMode = RepeatMode.Reverse
                    ),
                    label = "times_up"
                )

                // Only this branch applies the animated alpha; the caller's modifier is not passed
                // here.
                PrimaryButton(
                    modifier = Modifier.alpha(alpha),
                    text = state.time.toDuration().toTimeLeft(true),
                    onClick = onClick,
                    iconRes = AppTheme.icons.sleepTimerActive,
                    textStyle = AppTheme.typography.button.medium,
                    contentPadding = paddingValues,
                    minHeight = Dp.Unspecified
                )
            }

            is SleepTimerFinished -> {
                PrimaryButton(
                    text = stringResource(StringIds.sleep_timer_finished),
                    onClick = onClick,
                    iconRes = AppTheme.icons.sleepTimerActive,
                    textStyle = AppTheme.typography.button.medium,
                    contentPadding = paddingValues,
                    minHeight = Dp.Unspecified
                )
            }

            is SleepTimerDisabled -> {
                // Uses the same padding and text style as the filled buttons, passed under this
                // component's own parameter names.
                OutlinedButton(
                    text = stringResource(StringIds.sleep_timer),
                    onClick = onClick,
                    iconRes = AppTheme.icons.sleepTimer,
                    textStyle = AppTheme.typography.button.medium,
                    padding = paddingValues,
                    minButtonHeight = Dp.Unspecified
                )
            }
        }
    }
}
