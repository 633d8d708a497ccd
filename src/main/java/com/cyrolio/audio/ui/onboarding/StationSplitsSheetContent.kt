/*
 * Renders the body of a bottom sheet that asks the user to pick a local split of a station. It
 * shows a logo, a title, either the saved postcode or a prompt to enter one, a scrollable list of
 * splits, and confirm and cancel actions. The caller owns all state: the shared `expanded` flag
 * switches the sheet between a short list and the full split list. `selectedSplit` and `isSaving`
 * decide whether confirming is allowed. Confirm and cancel first hide `sheetState` and only then
 * call back to the caller.
 */
package com.cyrolio.audio.ui.onboarding

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.R
import com.cyrolio.design.component.BottomScrim
import com.cyrolio.design.component.DiscSize
import com.cyrolio.design.component.OutlinedButton
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.SmallTextButton
import com.cyrolio.design.modifier.safeClickable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.Station
import app.theme.AppTheme
import adaptive.constrainWidthOnTablet
import adaptive.isShortScreen
import adaptive.isWideScreen
import adaptive.orTabletHorizontalSpacing

/**
 * Reads `expanded` and writes to it, so the caller's state and this content stay in step. Beyond
 * the shared `sheetState` it keeps no state of its own except the list scroll position.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun StationSplitsSheetContent(
    configuration: Configuration,
    stationSplitsState: Station,
    postcode: String?,
    onEnterPostcodeClick: () -> Unit,
    expanded: MutableState<Boolean>,
    selectedSplit: Station.Split?,
    isSaving: Boolean,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    onConfirm: () -> Unit,
    showCancel: Boolean,
    onCancel: () -> Unit,
    discSize: DiscSize,
    maxLines: Int,
    stations: List<Station.Split>,
    onSplitSelected: (Station.Split) -> Unit,
) {
    // --- Page content
    Column(
        modifier = Modifier
            .padding(
                horizontal = AppTheme.spacing.spacing24.orTabletHorizontalSpacing(),
                vertical = AppTheme.spacing.spacing24,
            ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing16),
        horizontalAlignment = if (configuration.isWideScreen) {
            // On wide screens the whole column is centred; otherwise children start-align unless a
            // child sets its own alignment.
            Alignment.CenterHorizontally
        } else {
            Alignment.Start
        },
    ) {
        // Station logo - shown when sheet is collapsed, or when not short screen
        AnimatedVisibility(
            visible = !expanded.value || !configuration.isShortScreen,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            exit = fadeOut(tween(50)) + shrinkVertically(tween(50)),
        ) {
            // The logo is hidden only when the sheet is expanded on a short screen, which frees
            // height for the list. The 50 ms exit keeps the collapse quick.
            StationLogoDisc(station = stationSplitsState, discSize = discSize)
        }

        // Title
        RayoText(
            text = stringResource(
                R.string.onboarding_select_local_station,
                stationSplitsState.name,
            ),
            color = AppTheme.colors.neutral1000to0,
            style = AppTheme.heading.title.medium,
        )

        // Location row or enter postcode button
        if (!postcode.isNullOrBlank()) {
            // A blank postcode counts as missing because of `isNullOrBlank`, so only a non-blank
            // value reaches this branch.
            Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing8)) {
                RayoText(
                    text = stringResource(R.string.onboarding_current_postcode, postcode),
                    color = AppTheme.colors.neutral1000to0,
                    style = AppTheme.heading.body.semiBold,
                    maxLines = maxLines,
                )
                RayoText(
                    text = stringResource(R.string.onboarding_postcode_settings),
                    color = AppTheme.colors.neutral650to350,
                    style = AppTheme.heading.body.regular,
                    maxLines = maxLines,
                )
            }
        } else {
            // Without a postcode, the icon and label form one tappable row that hands off to
            // `onEnterPostcodeClick`.
            Row(
                modifier = Modifier.safeClickable(onClick = onEnterPostcodeClick),
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    modifier = Modifier
                        .padding(end = AppTheme.spacing.spacing12)
                        .size(AppTheme.spacing.spacing24),
                    painter = painterResource(AppTheme.Icons.location),
                    contentDescription = stringResource(R.string.location_icon),
                    tint = AppTheme.colors.primary500to300,
                )
                RayoText(
                    text = stringResource(R.string.enter_postcode_button),
                    color = AppTheme.colors.primary500to300,
                    style = AppTheme.heading.action.regular,
                )
            }
        }

        // Splits (or "other stations"), floating list
        val localStations = if (expanded.value) stationSplitsState.splits else stations
        // When expanded, `weight(1f)` makes the list take all height left in the column so it can
        // scroll. When collapsed, the box wraps its content. The list source also switches:
        // expanded shows every split of `stationSplitsState`, collapsed shows the caller's
        // `stations`.
        Box(
            modifier = if (expanded.value) {
                Modifier.weight(1f)
            } else {
                Modifier
            },
        ) {
            // One `listState` is shared by the list and the scrim so the fade can react to the
            // list's scroll position.
            val listState = rememberLazyListState()
            StationSplits(
                state = listState,
                modifier = if (configuration.isWideScreen) {
                    // On wide screens the list sizes to its content but is at least 400 dp wide,
                    // centred in the box.
                    Modifier
                        .wrapContentWidth()
                        .defaultMinSize(minWidth = 400.dp)
                        .align(Alignment.Center)
                } else {
                    Modifier.fillMaxWidth()
                },
                isLoading = isSaving,
                station = stationSplitsState,
                stations = localStations,
                selectedSplit = selectedSplit,
                onSplitSelected = onSplitSelected,
            )
            // Make the bottom of the list fade to blend with sheet
            BottomScrim(
                modifier = Modifier.align(Alignment.BottomCenter),
                scrollState = listState,
            )
        }

        // Other locations button
        if (!expanded.value) {
            // Shown only while collapsed, so the toggle always sets `expanded` to true. Nothing in
            // this content sets it back.
            OutlinedButton(
                text = stringResource(R.string.onboarding_other_locations),
                onClick = { expanded.value = !expanded.value },
                modifier = Modifier
                    .constrainWidthOnTablet()
                    .align(Alignment.CenterHorizontally),
            )
        }

        // Confirm button
        val isConfirmEnabled = selectedSplit != null && !isSaving
        // Enabled only when a split is chosen and no save is running. With a selection but
        // `isSaving` true, the button stays disabled.
        PrimaryButton(
            text = stringResource(R.string.confirm),
            onClick = {
                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                    // `invokeOnCompletion` runs whether `hide()` finishes or is cancelled. The
                    // visibility check means `onConfirm` fires only if the sheet actually ended up
                    // hidden. If the hide is interrupted and the sheet stays visible, the callback
                    // is skipped.
                    if (!sheetState.isVisible) {
                        onConfirm()
                    }
                }
            },
            enabled = isConfirmEnabled,
            modifier = Modifier
                .constrainWidthOnTablet()
                .align(Alignment.CenterHorizontally)
                .testTag("confirm_button"),
        )

        // "Cancel"
        if (showCancel) {
            // Cancel follows the same pattern as confirm. The sheet is hidden first, and
            // `onCancel` runs only once it is no longer visible.
            SmallTextButton(
                text = stringResource(R.string.cancel),
                onClick = {
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            onCancel()
                        }
                    }
                },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = AppTheme.heading.action.regular,
            )
        }
    }
}
