/*
 * Shows the user's library list of followed shows or saved episodes, in either a shows tab or a
 * podcasts tab. MySubscriptionsScreen collects the view model's flows and passes their values,
 * with callbacks that point back at the model, to the stateless ScreenContent. ScreenContent lays
 * out the top bar, the paged list, an optional snackbar and the delete dialog. Edit mode drives
 * the flow: ENABLED turns on row selection, and either CONFIRM_DELETE mode shows the dialog, whose
 * cancel returns to ENABLED and whose confirm asks the model to delete the selected items.
 */
@file:JvmName("MySubscriptionsScreenKt")

package com.cyrolio.audio.ui.mylibrary.shows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.cyrolio.audio.R
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.main.MainBackHandler
import com.cyrolio.audio.ui.mylibrary.LibraryEntityType
import com.cyrolio.audio.ui.mylibrary.shows.MySubscriptionsViewModel.EditMode
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.FeedbackSnackbar
import com.cyrolio.design.component.RayoAlertDialog
import com.cyrolio.design.component.Snackbar
import com.cyrolio.domain.TrackedScreen
import app.theme.AppTheme

@Composable
fun MySubscriptionsScreen(
    model: MySubscriptionsViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    navigateToRoot: () -> Unit,
    navigateToShow: (String) -> Unit,
    navigateToEpisode: (String) -> Unit,
    navigateToPodcastShow: (String) -> Unit,
    navigateToPodcastEpisode: (String) -> Unit,
) {
    val selectedTag by model.filter.collectAsStateWithLifecycle()
    // One LazyPagingItems handle feeds both the list rows and the top bar's canEdit check, so both
    // read the same loaded page data.
    val items = model.libraryItems.collectAsLazyPagingItems()
    val editMode by model.editMode.collectAsStateWithLifecycle()
    val itemCount by model.itemCount.collectAsStateWithLifecycle()
    val selectedCount by model.selectedCount.collectAsStateWithLifecycle()
    val snackbar by model.snackbar.collectAsStateWithLifecycle()
    // Reads as false until the mini-player flow first emits, so the snackbar starts from a known
    // value.
    val isPlaying by model.isMiniPlayerVisible.collectAsStateWithLifecycle(initialValue = false)

    // The tab is fixed by the model, so each visit reports exactly one of the two tracked screens.
    if (model.isPodcast) {
        TrackScreen(TrackedScreen.MY_LIBRARY_PODCASTS_PAGE)
    } else {
        TrackScreen(TrackedScreen.MY_LIBRARY_SHOWS_PAGE)
    }

    // Only ENABLED counts, so the back handler below is off while either CONFIRM_DELETE dialog is
    // showing.
    val isSelectionMode = editMode == EditMode.ENABLED

    // Back leaves selection mode instead of the screen while items are being selected
    MainBackHandler(
        isSelectionMode,
        { model.setEditModeEnabled(false) },
    )

    // Keyed on all three values, so the model is told on every resume and again whenever the mode,
    // total count or selected count changes while resumed. The API requires an onPauseOrDispose
    // block; there is nothing to undo here, so it is empty.
    LifecycleResumeEffect(editMode, itemCount, selectedCount) {
        model.onLifecycleResume(editMode, itemCount, selectedCount)
        onPauseOrDispose { }
    }

    // navigateToRoot becomes onNavigateUp, which the list content uses as its empty-state action.
    // Most other actions are method references into the model.
    ScreenContent(
        selectedTag = selectedTag,
        items = items,
        editMode = editMode,
        itemCount = itemCount,
        selectedCount = selectedCount,
        snackbar = snackbar,
        isPlaying = isPlaying,
        onNavigateBack = onNavigateBack,
        onNavigateUp = navigateToRoot,
        navigateToShow = navigateToShow,
        navigateToEpisode = navigateToEpisode,
        navigateToPodcastEpisode = navigateToPodcastEpisode,
        navigateToPodcastShow = navigateToPodcastShow,
        onItemPlayClick = model::playEpisode,
        onItemPauseClick = model::pauseEpisode,
        onTagChanged = model::toggleFilter,
        onEditModeEnabled = model::setEditModeEnabled,
        onDeleteConfirmed = model::deleteSubscription,
        onItemSelectionChanged = model::setItemSelected,
        onSelectAll = model::toggleSelectAll,
        onItemLongClick = model::showDeleteConfirmation,
        onDeleteSelected = model::deleteSelectedItems,
        isPodcastsTab = model.isPodcast,
    )
}

/**
 * Holds no state of its own apart from the item picked for single deletion, so previews and tests
 * can drive it with plain values.
 */
@Composable
internal fun ScreenContent(
    selectedTag: LibraryEntityType,
    items: LazyPagingItems<LibraryItem>,
    editMode: EditMode,
    itemCount: Int,
    selectedCount: Int,
    snackbar: Snackbar?,
    isPlaying: Boolean,
    onNavigateBack: () -> Unit,
    onNavigateUp: () -> Unit,
    navigateToShow: (String) -> Unit,
    navigateToEpisode: (String) -> Unit,
    navigateToPodcastEpisode: (String) -> Unit,
    navigateToPodcastShow: (String) -> Unit,
    onItemPlayClick: (Int, String) -> Unit,
    onItemPauseClick: () -> Unit,
    onTagChanged: (LibraryEntityType) -> Unit,
    onEditModeEnabled: (Boolean) -> Unit,
    onDeleteConfirmed: (LibraryItem) -> Unit,
    onItemSelectionChanged: (Int, Boolean) -> Unit,
    onSelectAll: () -> Unit,
    onItemLongClick: () -> Unit,
    onDeleteSelected: () -> Unit,
    isPodcastsTab: Boolean,
) {
    // NoneItem marks "nothing picked", so the effect below can tell the first composition
    // apart from a real request.
    var itemToDelete by remember { mutableStateOf<LibraryItem>(NoneItem) }

    // Deletes an item as soon as one is picked for deletion
    LaunchedEffect(itemToDelete.itemKey) {
        // The effect restarts only when itemKey changes. Picking row A runs onDeleteConfirmed(A)
        // once. Picking A again sets the same key, so the effect does not run a second time.
        if (itemToDelete != NoneItem) {
            onDeleteConfirmed(itemToDelete)
        }
    }

    // A Box lets the snackbar align to the bottom over the content, and lets the dialog draw above
    // everything.
    Box {
        // canEdit uses the paging handle's loaded count rather than the model's itemCount. The
        // list's confirm action goes to onItemLongClick, the model's showDeleteConfirmation, which
        // is expected to move editMode into a CONFIRM_DELETE mode that opens the dialog below.
        ContentWithTopAppBar(
            topAppBar = {
                MySubscriptionsTopBar(
                    isPodcastsTab = isPodcastsTab,
                    editMode = editMode,
                    selectedCount = selectedCount,
                    itemCount = itemCount,
                    canEdit = items.itemCount > 0,
                    onNavigateBack = onNavigateBack,
                    onEditModeEnabled = onEditModeEnabled,
                    onSelectAll = onSelectAll,
                )
            },
            content = {
                MyLibraryShowsContent(
                    topPadding = it.calculateTopPadding(),
                    pagingItems = items,
                    editMode = editMode,
                    contentState = selectedTag,
                    onTagChanged = onTagChanged,
                    isPodcast = isPodcastsTab,
                    listContent = { listState ->
                LibraryContent(
                    state = listState,
                    items = items,
                    isEditing = editMode == EditMode.ENABLED,
                    onShowClick = navigateToShow,
                    onEpisodeClick = navigateToEpisode,
                    onPodcastShowClick = navigateToPodcastShow,
                    onPodcastEpisodeClick = navigateToPodcastEpisode,
                    onPlayClick = onItemPlayClick,
                    onPauseClick = onItemPauseClick,
                    onDelete = { itemToDelete = it },
                    onItemSelectionChanged = onItemSelectionChanged,
                )
                    },
                    onEmptyAction = onNavigateUp,
                    selectedCount = selectedCount,
                    onConfirm = onItemLongClick,
                    onCancel = { onEditModeEnabled(false) },
                )
            },
        )
        // A null snackbar draws nothing. A non-null one sits at the bottom centre, with the
        // mini-player flag passed along.
        snackbar?.let {
            FeedbackSnackbar(
                Modifier.align(Alignment.BottomCenter),
                it,
                isPlaying,
            )
        }
        // Both confirm modes route confirmation to onDeleteSelected, so even the one-item case
        // deletes through the selection rather than through itemToDelete.
        if (editMode == EditMode.CONFIRM_DELETE_ONE || editMode == EditMode.CONFIRM_DELETE_MANY) {
            DeleteConfirmationDialog(
                mode = editMode,
                tag = selectedTag,
                onConfirm = onDeleteSelected,
                onEditModeEnabled = onEditModeEnabled,
            )
        }
    }
}

/**
 * Picks wording from two inputs, the confirm mode (one or many) and the tag kind (show or other),
 * and opens a dialog styled with the theme's error colour.
 */
@Composable
private fun DeleteConfirmationDialog(
    mode: EditMode,
    tag: LibraryEntityType,
    onConfirm: () -> Unit,
    onEditModeEnabled: (Boolean) -> Unit,
) {
    // Any mode other than CONFIRM_DELETE_ONE gets the plural wording, and any tag other than
    // ShowEntityType gets the episode wording. For example, CONFIRM_DELETE_MANY with
    // ShowEntityType gives unfollow_multiple_shows_title.
    val title = when (mode) {
        EditMode.CONFIRM_DELETE_ONE -> when (tag) {
            is LibraryEntityType.ShowEntityType -> stringResource(R.string.unfollow_this_show_title)
            else -> stringResource(R.string.remove_this_episode_title)
        }
        else -> when (tag) {
            is LibraryEntityType.ShowEntityType -> stringResource(R.string.unfollow_multiple_shows_title)
            else -> stringResource(R.string.remove_multiple_episodes_title)
        }
    }

    // Uses the same two-way choice as the title, so title and body always agree in number and
    // kind.
    val message = when (mode) {
        EditMode.CONFIRM_DELETE_ONE -> when (tag) {
            is LibraryEntityType.ShowEntityType -> stringResource(R.string.unfollow_this_show_body)
            else -> stringResource(R.string.remove_this_episode_body)
        }
        else -> when (tag) {
            is LibraryEntityType.ShowEntityType -> stringResource(R.string.unfollow_multiple_shows_body)
            else -> stringResource(R.string.remove_multiple_episodes_body)
        }
    }

    // The button label depends on the tag alone: unfollow for shows, remove for anything else.
    val confirmText = when (tag) {
        is LibraryEntityType.ShowEntityType -> stringResource(R.string.unfollow)
        else -> stringResource(R.string.remove)
    }

    // Dismissing calls onEditModeEnabled(true), which returns to selection mode with the selection
    // kept instead of leaving edit mode.
    RayoAlertDialog(
        title,
        message,
        confirmText,
        stringResource(R.string.cancel),
        onConfirm,
        { onEditModeEnabled(true) },
        true,
        true,
        AppTheme.colors.error,
    )
}

/**
 * Renders one row per loaded paging slot, passing each row its index so that the play and
 * selection callbacks can name the item by position.
 */
@Composable
internal fun LibraryContent(
    modifier: Modifier = Modifier,
    state: LazyListState,
    items: LazyPagingItems<LibraryItem>,
    isEditing: Boolean,
    onShowClick: (String) -> Unit,
    onEpisodeClick: (String) -> Unit,
    onPodcastShowClick: (String) -> Unit,
    onPodcastEpisodeClick: (String) -> Unit,
    onPlayClick: (Int, String) -> Unit,
    onPauseClick: () -> Unit,
    onDelete: (LibraryItem) -> Unit,
    onItemSelectionChanged: (Int, Boolean) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(vertical = AppTheme.padding.m),
        verticalArrangement = Arrangement.spacedBy(AppTheme.padding.m),
    ) {
        // Reading items[index] also signals the pager, so scrolling near the end can load more
        // pages. A null entry is a placeholder that is not loaded yet, and its row stays empty
        // until the data arrives.
        items(count = items.itemCount) { index ->
            val item = items[index] ?: return@items
            // The list's onItemSelectionChanged is passed to the row as onSelectToggle, and it
            // receives the same index used for play.
            LibraryItemRow(
                item = item,
                index = index,
                isEditing = isEditing,
                onShowClick = onShowClick,
                onEpisodeClick = onEpisodeClick,
                onPodcastShowClick = onPodcastShowClick,
                onPodcastEpisodeClick = onPodcastEpisodeClick,
                onPlayClick = onPlayClick,
                onPauseClick = onPauseClick,
                onDelete = onDelete,
                onSelectToggle = onItemSelectionChanged,
            )
        }
    }
}
