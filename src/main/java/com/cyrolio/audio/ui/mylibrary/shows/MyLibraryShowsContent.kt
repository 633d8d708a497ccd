/*
 * Renders the library screen that lists followed shows or episodes, for either podcasts or radio.
 * It draws two filter pills, then a body picked from the paging load state and item count, then a
 * remove/cancel footer while edit mode is active. The caller owns all state: it passes the current
 * filter, the edit mode and the selection count, draws the list itself through listContent, and
 * receives filter changes, confirm and cancel through callbacks. Whenever edit mode is not
 * DISABLED, the pills are disabled, a scrim covers the bottom of the list and the footer appears.
 */
package com.cyrolio.audio.ui.mylibrary.shows

import adaptive.constrainWidthOnTablet
import adaptive.orTabletHorizontalSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.theme.AppTheme
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.audio.ui.mylibrary.EmptyLibraryContent
import com.cyrolio.audio.ui.mylibrary.LibraryEntityType
import com.cyrolio.audio.ui.mylibrary.PodcastEpisodes
import com.cyrolio.audio.ui.mylibrary.PodcastShows
import com.cyrolio.audio.ui.mylibrary.RadioEpisodes
import com.cyrolio.audio.ui.mylibrary.RadioShows
import com.cyrolio.design.component.BottomScrim
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.SecondaryGradient
import com.cyrolio.design.component.SmallTextButton
import com.cyrolio.design.component.TagBoxPill
import com.cyrolio.design.component.TagData

/**
 * Keeps no state of its own apart from the list scroll state, so every visible change follows from
 * new parameter values sent by the caller.
 */
@Composable
fun MyLibraryShowsContent(
    topPadding: Dp,
    pagingItems: LazyPagingItems<LibraryItem>,
    editMode: MySubscriptionsViewModel.EditMode,
    contentState: LibraryEntityType?,
    onTagChanged: (LibraryEntityType) -> Unit,
    isPodcast: Boolean,
    listContent: @Composable (LazyListState) -> Unit,
    onEmptyAction: () -> Unit,
    selectedCount: Int,
    onConfirm: () -> Unit,
    onCancel: (MySubscriptionsViewModel.EditMode) -> Unit
) {

    // The mini player padding wraps the whole screen, footer included, so no part of it sits under
    // the player.
    Box(
        modifier = Modifier
            .background(AppTheme.colors.neutral0to1000)
            .fillMaxSize()
            .padding(LocalMiniPlayerPadding.current)
    ) {
        // Drawn first inside the Box, so the gradient lies behind the Column that follows.
        SecondaryGradient()
        Column(
            modifier = Modifier.padding(top = topPadding)
        ) {
            val spacing = AppTheme.spacing
            Row(
                modifier = Modifier
                    .padding(horizontal = spacing.spacing24.orTabletHorizontalSpacing())
                    .padding(top = spacing.spacing24, bottom = spacing.spacing16),
                horizontalArrangement = Arrangement.spacedBy(spacing.spacing8)
            ) {
                // Selection checks only the entity type's class, so this pill is lit for both the
                // podcast and the radio show variant. It is clickable only while edit mode is
                // DISABLED, so the filter cannot change while items are being picked for removal.
                TagBoxPill(
                    name = stringResource(StringRes.shows),
                    selected = (contentState is LibraryEntityType.ShowEntityType),
                    false,
                    tagType = TagData.TagType.NO_ICON,
                    enabled = (editMode == MySubscriptionsViewModel.EditMode.DISABLED),
                    onClick = {
                        // The tab picks the podcast or the radio variant of the filter.
                        onTagChanged(if (isPodcast) PodcastShows else RadioShows)
                    }
                )
                // Mirrors the shows pill, matching any EpisodeEntityType.
                TagBoxPill(
                    name = stringResource(StringRes.episodes),
                    selected = (contentState is LibraryEntityType.EpisodeEntityType),
                    false,
                    tagType = TagData.TagType.NO_ICON,
                    enabled = (editMode == MySubscriptionsViewModel.EditMode.DISABLED),
                    onClick = {
                        onTagChanged(if (isPodcast) PodcastEpisodes else RadioEpisodes)
                    }
                )
            }
            // True only for a refresh that has no items yet. A refresh over 20 already loaded
            // items leaves isLoading false, so the list stays on screen.
            val isLoading = pagingItems.loadState.refresh is LoadState.Loading && pagingItems.itemCount == 0
            if (isLoading) {
                // Nothing is shown while the first page is loading.
            } else if (pagingItems.itemCount > 0) {
                // Weight 1f gives the list only the height that is left over, so the edit footer
                // below it keeps its space.
                Box(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    // The one state is shared by the caller's list and the scrim, so the scrim
                    // follows the real scroll position. It is remembered inside this branch, so it
                    // restarts at the top if the item count drops to zero and later rises again.
                    val listState = rememberLazyListState()
                    listContent(listState)
                    if (editMode != MySubscriptionsViewModel.EditMode.DISABLED) {
                        BottomScrim(
                            modifier = Modifier.align(Alignment.BottomCenter),
                            scrollState = listState
                        )
                    }
                }
            } else {
                // Reached when no refresh is loading and there are no items, for example when a
                // refresh has finished or failed with zero items.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // contentState may be null here and is passed through unchanged.
                    EmptyLibraryContent(
                        type = contentState,
                        onClick = onEmptyAction
                    )
                }
            }
            if (editMode != MySubscriptionsViewModel.EditMode.DISABLED) {
                // The footer has its own opaque background, so list content does not show through
                // it.
                Column(
                    modifier = Modifier
                        .background(AppTheme.colors.neutral0to1000)
                        .padding(spacing.spacing24)
                        .align(Alignment.CenterHorizontally),
                    verticalArrangement = Arrangement.spacedBy(spacing.spacing16),
                ) {
                    // Disabled while selectedCount is 0, so a removal is never confirmed with
                    // nothing selected.
                    PrimaryButton(
                        modifier = Modifier
                            .constrainWidthOnTablet()
                            .align(Alignment.CenterHorizontally),
                        text = stringResource(StringRes.remove),
                        onClick = onConfirm,
                        enabled = selectedCount > 0,
                    )
                    // Cancel only asks the caller to switch to DISABLED. The footer stays on
                    // screen until the caller passes that new mode back in.
                    SmallTextButton(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = stringResource(StringRes.cancel),
                        onClick = {
                            onCancel(MySubscriptionsViewModel.EditMode.DISABLED)
                        },
                        style = AppTheme.typography.dimens.smallButton
                    )
                }
            }
        }
    }
}
