/*
 * Draws a preferences editing screen as a composable value that the host calls with a top padding.
 * A weighted upper area shows either a loading indicator or a title, a message and a scrollable
 * flow of tags, with a scrim tied to the same scroll state. Outside loading, the update button
 * sits below that area. Tag taps go to onStationClick and button presses go to onUpdate. Which
 * tags look selected comes entirely from the state passed in.
 */
package com.cyrolio.audio.ui.settings.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import app.theme.AppTheme

import adaptive.constrainWidthOnTablet
import adaptive.orWideScreen

import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.LoadingIndicator
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.FlowRowItem
import com.cyrolio.design.component.TagData
import androidx.compose.foundation.lazy.LazyColumn
import com.cyrolio.design.component.BottomScrim
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.isLoading

/**
 * gridState is shared by the LazyColumn and the BottomScrim, so the scrim always reflects the
 * list's current scroll position. updateLoading drives only the button's own busy display,
 * separate from the screen's loading state.
 */
class PreferencesUpdateContent(
    val state: UiState<List<TagData>>,
    val onUpdate: () -> Unit,
    val updateEnabled: Boolean,
    val updateLoading: Boolean,
    val gridState: LazyListState,
    val centerText: Boolean,
    @androidx.annotation.StringRes val titleResId: Int,
    @androidx.annotation.StringRes val messageResId: Int,
    val onStationClick: (element: TagData) -> Unit,
) : @Composable (Dp) -> Unit {
    @Composable
    override fun invoke(topPadding: Dp) {
        // Padding is stacked in order: the top padding, a fixed bottom spacing, the mini-player
        // inset from LocalMiniPlayerPadding, then horizontal spacing chosen by orWideScreen
        // between two theme values. Because background and fillMaxSize come first, the colour
        // covers the whole area, including all of these insets.
        Box(
            modifier = Modifier
                .background(AppTheme.colors.neutral0to1000)
                .fillMaxSize()
                .padding(top = topPadding, bottom = AppTheme.spacing.spacing20)
                .padding(LocalMiniPlayerPadding.current)
                .padding(
                    horizontal = orWideScreen(
                        AppTheme.spacing.spacing24,
                        AppTheme.spacing.tabletHorizontalSpacing
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing16),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives this box all the height the button leaves free, which keeps the
                // button at the bottom. While loading, the content is centred so the indicator
                // sits in the middle. With data, it aligns top-start.
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = if (state.isLoading) Alignment.Center else Alignment.TopStart
                ) {
                    when (state) {
                        is UiState.Data -> {
                            Column(
                                modifier = Modifier
                                    .padding(top = AppTheme.spacing.spacing20),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // A single alignment is computed once and applied to both the
                                // title and the message, so the two texts always line up the same
                                // way.
                                val textAlign = when (centerText) {
                                    true -> TextAlign.Center
                                    false -> TextAlign.Start
                                }
                                RayoText(
                                    text = stringResource(titleResId),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            bottom = orWideScreen(
                                                AppTheme.spacing.spacing8,
                                                AppTheme.spacing.spacing16
                                            )
                                        ),
                                    style = AppTheme.typography.heading.title,
                                    textAlign = textAlign
                                )
                                RayoText(
                                    text = stringResource(messageResId),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(bottom = AppTheme.spacing.spacing40),
                                    style = AppTheme.typography.body.text,
                                    textAlign = textAlign
                                )
                                // The whole tag flow is one item in a LazyColumn. Scrolling moves
                                // the full flow as a block, and that scroll is what gridState
                                // records.
                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxSize(),
                                    state = gridState,
                                ) { item { FlowRowItem(state, onStationClick) } }
                            }
                            // The scrim is drawn after the text column inside the same box, so it
                            // overlays the bottom edge of the tag list.
                            BottomScrim(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter),
                                scrollState = gridState
                            )
                        }

                        is LoadingState -> LoadingIndicator()
                    }
                }
                // The button is left out while the state is LoadingState, so it cannot be pressed
                // before the tags are shown. Whether it is enabled still depends on updateEnabled.
                if (state !is LoadingState) {
                    PrimaryButton(
                        modifier = Modifier
                            .testTag("update_button")
                            .constrainWidthOnTablet(),
                        text = stringResource(StringRes.update),
                        onClick = onUpdate,
                        enabled = updateEnabled,
                        isLoading = updateLoading
                    )
                }
            }
        }
    }
}
