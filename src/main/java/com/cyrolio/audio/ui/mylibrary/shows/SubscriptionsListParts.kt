package com.cyrolio.audio.ui.mylibrary.shows

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.mylibrary.shows.MySubscriptionsViewModel.EditMode
import com.cyrolio.design.component.EditButton
import com.cyrolio.design.component.EpisodeLibraryListItem
import com.cyrolio.design.component.SelectAllButton
import com.cyrolio.design.component.ShowLibraryListItem
import com.cyrolio.design.component.SwipeDismissItem
import com.cyrolio.design.component.TopAppBar
import app.theme.AppTheme

/**
 * Top bar of the subscriptions list, written from the lowered MySubscriptionsTopBar.java and
 * EditActionsBarContent.java: titled podcasts or radio shows; back leaves edit mode first; the
 * trailing action is edit outside edit mode and select-all inside it, none while the list is empty.
 */
@Composable
internal fun MySubscriptionsTopBar(
    isPodcastsTab: Boolean,
    editMode: EditMode,
    selectedCount: Int,
    itemCount: Int,
    canEdit: Boolean,
    onNavigateBack: () -> Unit,
    onEditModeEnabled: (Boolean) -> Unit,
    onSelectAll: () -> Unit,
) {
    TopAppBar(
        title = stringResource(if (isPodcastsTab) StringRes.podcasts else StringRes.radio_shows),
        isCentered = true,
        height = 0.dp,
        onNavigateBack = { if (editMode != EditMode.DISABLED) onEditModeEnabled(false) else onNavigateBack() },
        isDarkBackground = false,
        actions = {
            if (canEdit) {
                Box {
                    if (editMode == EditMode.DISABLED) EditButton { onEditModeEnabled(true) }
                    else SelectAllButton(selectedCount < itemCount, onSelectAll)
                }
            }
        },
    )
}

/**
 * One row of the subscriptions list, written from the lowered ShowLibraryItemContent.java and
 * EpisodeLibraryItemContent.java: swiping the row away removes it (not while editing); in edit
 * mode a tap toggles its selection, otherwise it opens the show or episode; episodes play or pause.
 */
@Composable
internal fun LibraryItemRow(
    item: LibraryItem,
    index: Int,
    isEditing: Boolean,
    onShowClick: (String) -> Unit,
    onEpisodeClick: (String) -> Unit,
    onPodcastShowClick: (String) -> Unit,
    onPodcastEpisodeClick: (String) -> Unit,
    onPlayClick: (Int, String) -> Unit,
    onPauseClick: () -> Unit,
    onDelete: (LibraryItem) -> Unit,
    onSelectToggle: (Int, Boolean) -> Unit,
) {
    SwipeDismissItem(enableDismissFromEndToStart = !isEditing, onDismiss = { onDelete(item) }) {
        when (item) {
            is LibraryItem.ShowItem -> ShowLibraryListItem(
                backgroundColor = AppTheme.colors.neutral0to1000,
                isSelectionMode = isEditing,
                checked = item.selected,
                title = item.title,
                imageUrl = item.image,
                showImageUrl = item.stationImage,
                isHighlighted = item.isPremium,
                onCardClick = {
                    if (item is LibraryItem.PodcastShow) onPodcastShowClick(item.showId.toString())
                    else onShowClick(item.showId.toString())
                },
                onSelect = { onSelectToggle(item.showId, !item.selected) },
            )
            is LibraryItem.EpisodeItem -> EpisodeLibraryListItem(
                backgroundColor = AppTheme.colors.neutral0to1000,
                isSelectionMode = isEditing,
                checked = item.selected,
                title = item.title,
                imageUrl = item.image,
                showImageUrl = item.stationImage,
                duration = item.timeUntilExpiry,
                isPlaying = item.isPlaying,
                isHighlighted = item.isPremium,
                episodePlayedStatus = item.episodePlayedStatus,
                durationSeconds = item.duration,
                positionSeconds = item.progress,
                onPlayClick = { onPlayClick(item.episodeId, item.type) },
                onPauseClick = onPauseClick,
                onCardClick = {
                    if (item is LibraryItem.PodcastEpisode) onPodcastEpisodeClick(item.episodeId.toString())
                    else onEpisodeClick(item.episodeId.toString())
                },
                onSelect = { onSelectToggle(item.episodeId, !item.selected) },
            )
            NoneItem -> Unit
        }
    }
}
