/*
 * Builds the body of a bottom sheet as a composable lambda called with a ColumnScope. The body is
 * a height-wrapping scrollable area with the results button below it, outside the scroll. uiState
 * decides what fills that area: for Data, a title row, a divider and a tag grid; while loading, an
 * indicator. One LazyListState is remembered and handed to both the tag grid and the bottom scrim,
 * so the scrim follows the grid's scroll position.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme as AppTheme2
import app.resource.StringIds
import adaptive.constrainWidthOnTablet
import ItemsData
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.LoadingState

/**
 * Wraps the sheet's inputs so the content can be passed on as a ColumnScope composable.
 * showResultsEnabled only counts once uiState is not LoadingState, because the button stays
 * disabled while loading whatever its value.
 */
class BottomSheetContent(
    val uiState: UiState<*>,
    val showClearAll: Boolean,
    val resultCount: Int,
    val showResultsEnabled: Boolean,
    val onShowResultsClick: () -> Unit,
    val onTagClick: (CollectionData<ItemsData>) -> Unit,
    val titleRes: Int,
    val onClearAllClick: () -> Unit
): Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Follows the composable calling convention: p1 is the receiving column scope, p2 the active
     * Composer and p3 the change flags used to decide whether to skip.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        val composer = p2
        // The body runs unless the flags report no changed inputs and the composer is skipping; in
        // that case the earlier output is reused through skipToGroupEnd below.
        if ((p3 and 17) != 16 || !composer.skipping) {
            // Remembered so the scroll position survives recomposition, and created before the
            // branches because both the grid and the scrim read it.
            val state = rememberLazyListState()

            // Content area with scrollable content inside
            Box (
                modifier = Modifier
                    .padding(bottom = AppTheme2.spacing.spacing24)
                    .background(AppTheme2.colors.neutral0to1000)
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center
            ) {
                // Wrapping height lets the sheet size itself to its content. The weighted box
                // below can then shrink to leave room for the button.
                Column (
                    modifier = Modifier.wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    // Scrollable content area, weighted above the button without forcing it to fill
                    Box (
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .wrapContentHeight()
                    ) {
                        // Data shows the full header and the grid; LoadingState shows only the
                        // indicator followed by a gap.
                        when (uiState) {
                            is UiState.Data -> {
                                Column (
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .background(AppTheme2.colors.neutral0to1000)
                                        .padding(top = AppTheme2.spacing.spacing24, bottom = AppTheme2.spacing.spacing24),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Row (
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = AppTheme2.spacing.spacing24),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        RayoText(
                                            text = stringResource(titleRes),
                                            style = AppTheme2.typography.title.heading
                                        )

                                        // The clear-all action appears only when showClearAll is
                                        // set, and SpaceBetween pushes it to the end of the row,
                                        // opposite the title.
                                        if (this@BottomSheetContent.showClearAll) {
                                            SmallTextButton(
                                                text = stringResource(StringIds.clear_all_button),
                                                onClick = onClearAllClick
                                            )
                                        }

                                    }
                                    Spacer(modifier = Modifier.height(AppTheme2.spacing.spacing24))

                                    // Matching spacers above and below the divider separate the
                                    // header from the grid.
                                    HorizontalDivider(
                                        modifier = Modifier,
                                        thickness = 1.dp,
                                        color = AppTheme2.colors.neutral150to750
                                    )

                                    Spacer(modifier = Modifier.height(AppTheme2.spacing.spacing24))

                                    // Receives the whole Data state as its content along with the
                                    // shared list state, and passes tag clicks on to onTagClick.
                                    TagBoxGridCollection(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = AppTheme2.spacing.spacing24),
                                        state = state,
                                        content = uiState,
                                        onClick = onTagClick
                                    )
                                }

                                // Sits in the enclosing box aligned to its bottom, so it overlays
                                // the lower edge of the scrollable area instead of taking space in
                                // the column.
                                BottomScrim(
                                    modifier = Modifier.align(Alignment.BottomCenter),
                                    scrollState = state
                                )
                            }
                            is LoadingState -> {
                                // Loading state
                                Column (
                                    modifier = Modifier,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Loading indicator
                                    LoadingIndicator()

                                    // Keeps a gap between the indicator and the button below.
                                    Spacer(Modifier.height(AppTheme2.spacing.spacing24))
                                }
                            }
                        }
                    }

                    // Show Results button - positioned at bottom, not scrollable
                    PrimaryButton(
                        modifier = constrainWidthOnTablet(
                            Modifier
                                .testTag("show_results_button")
                                .padding(horizontal = AppTheme2.spacing.spacing24)),
                        text = when (uiState) {
                            is LoadingState -> stringResource(StringIds.show_results_button)
                            is UiState.Data -> {
                                // The count is added only when clear-all is shown and the count is
                                // positive. For example, showClearAll true with resultCount 5
                                // gives the label followed by (5), while resultCount 0 or
                                // showClearAll false gives the bare label.
                                if (!this@BottomSheetContent.showClearAll || this@BottomSheetContent.resultCount <= 0) {
                                    stringResource(StringIds.show_results_button)
                                } else {
                                    val stringResource = stringResource(StringIds.show_results_button)

                                    "${stringResource} (${this@BottomSheetContent.resultCount})"
                                }
                            }
                        },
                        onClick = onShowResultsClick,
                        enabled = uiState !is LoadingState && this@BottomSheetContent.showResultsEnabled
                    )
                }
            }
        } else {
            // Skipped path: the composer jumps past this group and keeps what it emitted last
            // time.
            p2.skipToGroupEnd()
        }
    }
}
