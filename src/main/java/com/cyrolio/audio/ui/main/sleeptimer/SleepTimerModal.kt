/*
 * Shows the sleep timer picker as a centered dialog on wide screens and as a fully expanded bottom
 * sheet otherwise, and both wrappers render the same content column. The timer state and the
 * offered durations come from the view model as flows collected with lifecycle awareness. Picking
 * a duration calls startTimer and the cancel row calls stopTimer, and each then runs the close
 * callback. The active icon, the remaining time and the cancel row appear only while the state is
 * Enabled.
 */
package com.cyrolio.audio.ui.main.sleeptimer

import adaptive.isWideScreen
import adaptive.orShortScreen
import adaptive.toTimeLeft
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.playback.sleeptimer.SleepTime
import com.cyrolio.audio.playback.sleeptimer.SleepTimer.SleepState
import com.cyrolio.design.component.BottomSheet
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.modifier.safeClickable
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import localization.R
import app.theme.AppTheme

/**
 * Chooses the presentation for the current configuration and wires the view model's start and stop
 * actions into it; onDismiss is the caller's way to remove the modal.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SleepTimerModal(
    viewModel: SleepTimerViewModel = hiltViewModel(),
    contentPadding: PaddingValues,
    onDismiss: () -> Unit,
) {
    // A back press closes the modal through the same callback as any other dismissal, in both the
    // dialog and the sheet branch.
    BackHandler(onBack = onDismiss)
    val configuration = LocalConfiguration.current
    // Collection pauses while the lifecycle is below STARTED, so the shown state and options can
    // lag until the screen is visible again.
    val state by viewModel.sleepTimerState.collectAsStateWithLifecycle()
    val options by viewModel.sleepTimerOptions.collectAsStateWithLifecycle()

    // contentPadding is passed on only in the bottom sheet branch; the dialog lays out its content
    // with zero padding.
    if (configuration.isWideScreen) {
        SleepTimerDialog(
            state = state,
            onCancel = viewModel::stopTimer,
            onConfirm = onDismiss,
            durations = options,
            onSelected = viewModel::startTimer,
        )
    } else {
        // skipPartiallyExpanded makes the sheet open straight to its expanded height instead of
        // stopping halfway.
        val bottomSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
        val coroutineScope = rememberCoroutineScope()

        // onConfirm launches the hide animation and then calls onDismiss at once, without waiting
        // for hide() to finish.
        SleepTimerBottomSheet(
            sheetState = bottomSheetState,
            values = contentPadding,
            state = state,
            onCancel = viewModel::stopTimer,
            onConfirm = { coroutineScope.launch { bottomSheetState.hide() }; onDismiss() },
            durations = options,
            onSelected = viewModel::startTimer,
        )
    }
}

/**
 * Thin wrapper that places the shared content in a sheet with no drag handle and no window insets,
 * so spacing comes only from the padding in values.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SleepTimerBottomSheet(
    sheetState: SheetState,
    values: PaddingValues,
    state: SleepState,
    durations: List<SleepTime>,
    onSelected: (duration: SleepTime) -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Swiping the sheet away or tapping outside calls onConfirm, so it closes along the same path
    // as picking an option.
    BottomSheet(
        onDismissRequest = onConfirm,
        sheetState = sheetState,
        shape = BottomSheetDefaults.ExpandedShape,
        dragHandle = {},
        contentWindowInsets = { WindowInsets(0) },
    ) {
        SleepTimerContent(
            values = values,
            state = state,
            durations = durations,
            onSelected = onSelected,
            onCancel = onCancel,
            onConfirm = onConfirm,
        )
    }
}

/**
 * Draws the header, one tappable row per duration and, while a timer runs, a cancel row; every row
 * closes the picker after doing its action.
 */
@Composable
internal fun SleepTimerContent(
    values: PaddingValues,
    state: SleepState,
    durations: List<SleepTime>,
    onSelected: (duration: SleepTime) -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(values)
            .padding(
                vertical = AppTheme.dimens.spacingXLarge.orShortScreen(AppTheme.dimens.spacingLarge),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Chooses between the idle and active icons and controls both the remaining-time line and
        // the cancel row.
        val isTimed = state is SleepState.Enabled
        Column(
            modifier = Modifier.padding(
                bottom = AppTheme.dimens.spacingMedium.orShortScreen(AppTheme.dimens.spacingSmall),
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(
                AppTheme.dimens.spacingLarge.orShortScreen(AppTheme.dimens.spacingSmall),
            ),
        ) {
            // contentDescription is null, so accessibility services skip the icon and read the
            // title instead.
            Icon(
                painter = painterResource(
                    id = if (isTimed) AppTheme.icons.timerActive else AppTheme.icons.timer,
                ),
                contentDescription = null,
                tint = AppTheme.colors.neutral1000to0,
            )

            RayoText(
                text = stringResource(R.string.sleep_timer_title),
                style = AppTheme.typography.heading.title,
            )

            if (isTimed) {
                // The cast holds because this branch runs only when isTimed found state to be
                // Enabled.
                RayoText(
                    text = (state as SleepState.Enabled).time.toDuration().toTimeLeft(true),
                    color = AppTheme.colors.purple500,
                    style = AppTheme.typography.body.regular,
                )
            }
        }

        durations.forEach { time ->
            // Each option is labelled by its largest non-zero unit.
            val text = time.seconds.toDuration(DurationUnit.SECONDS).toComponents { hours, minutes, seconds, _ ->
                when {
                    // Example: 5400 seconds splits into 1 hour and 30 minutes, so the row shows
                    // only the one-hour plural and drops the minutes; 90 seconds becomes 1 minute;
                    // 0 seconds falls through to the seconds plural with 0. hours is a Long, so it
                    // is narrowed to Int for the plural quantity.
                    hours > 0L -> pluralStringResource(R.plurals.hours_full, hours.toInt(), hours)
                    minutes > 0 -> pluralStringResource(R.plurals.minutes_full, minutes, minutes)
                    else -> pluralStringResource(R.plurals.seconds_full, seconds, seconds)
                }
            }
            RayoText(
                text = text,
                modifier = Modifier
                    .safeClickable {
                        // Starts the timer first, then closes the picker.
                        onSelected(time)
                        onConfirm()
                    }
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimens.spacingXLarge,
                        vertical = AppTheme.dimens.spacingMedium.orShortScreen(AppTheme.dimens.spacingSmall),
                    ),
                style = AppTheme.typography.body.regular,
            )
        }

        // The cancel row is drawn only while a timer is running.
        if (isTimed) {
            RayoText(
                modifier = Modifier
                    .safeClickable {
                        // Stops the timer before closing, in the same order as the selection rows.
                        onCancel()
                        onConfirm()
                    }
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimens.spacingXLarge,
                        vertical = AppTheme.dimens.spacingMedium.orShortScreen(AppTheme.dimens.spacingSmall),
                    ),
                text = stringResource(R.string.cancel_timer),
                style = AppTheme.typography.body.regular,
                color = AppTheme.colors.destructive,
            )
        }
    }
}

/**
 * Dialog form of the picker, with zero padding because a dialog has no sheet insets to make room
 * for.
 */
@Composable
internal fun SleepTimerDialog(
    state: SleepState,
    durations: List<SleepTime>,
    onSelected: (duration: SleepTime) -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Tapping outside or pressing back in the dialog calls onConfirm, so it closes the same way as
    // a selection does.
    Dialog(onDismissRequest = onConfirm) {
        SleepTimerContent(
            values = PaddingValues(all = 0.dp),
            state = state,
            durations = durations,
            onSelected = onSelected,
            onCancel = onCancel,
            onConfirm = onConfirm,
        )
    }
}
