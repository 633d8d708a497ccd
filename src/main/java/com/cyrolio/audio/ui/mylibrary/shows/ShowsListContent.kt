/*
 * Renders a paged list of library entries, shows or episodes, as one lazy-list row per position.
 * Each row is wrapped in a swipe-to-dismiss container that animates only its placement, and
 * swiping is turned off whenever `enabled` is false. Callbacks from the constructor are forwarded
 * unchanged to the row composables. Positions whose item has not loaded yet are left empty.
 */
package com.cyrolio.audio.ui.mylibrary.shows

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.cyrolio.design.component.SwipeDismissItem

/**
 * Because it implements `Function1<LazyListScope, Unit>`, an instance can be passed wherever a
 * `LazyListScope.() -> Unit` block is expected.
 */
internal class ShowsListContent(
    private val pagingItems: LazyPagingItems<LibraryItem>,
    private val enabled: Boolean,
    private val onDismiss: (LibraryItem) -> Unit,
    private val onPlay: (LibraryItem) -> Unit,
    private val onDelete: (LibraryItem) -> Unit,
    private val onOpen: (LibraryItem, Int) -> Unit,
    private val onMore: (LibraryItem, Int) -> Unit,
    private val onSwipeDismiss: () -> Unit,
    private val onSelect: (android.content.Context) -> Unit,
    private val onHide: (String) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Keys come from each item's own `key`, so a row keeps its state when entries shift. The
        // two subtypes get separate content types, so composition is only reused between rows of
        // the same kind.
        scope.items(
            count = pagingItems.itemCount,
            key = pagingItems.itemKey { item ->
                when (item) {
                    is LibraryItem.ShowItem -> item.key
                    is LibraryItem.EpisodeItem -> item.key
                }
            },
            contentType = pagingItems.itemContentType { item ->
                when (item) {
                    is LibraryItem.ShowItem -> "show"
                    is LibraryItem.EpisodeItem -> "episode"
                }
            },
        ) { index ->
            when (val item = pagingItems[index]) {
                is LibraryItem.ShowItem -> {
                    // A dismissal reports the whole show to `onDismiss`. When `enabled` is false,
                    // swiping is disabled.
                    SwipeDismissItem(
                        // Only the placement is animated; fading in and out is turned off.
                        modifier = Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null),
                        disabled = !enabled,
                        onDismiss = { onDismiss(item) },
                    ) {
                        // `onOpen` is passed through as is; the row itself supplies the item and
                        // the `Int` argument.
                        ShowLibraryItem(
                            item = item,
                            enabled = enabled,
                            onPlayClick = { onPlay(item) },
                            onDeleteClick = { onDelete(item) },
                            onClick = onOpen,
                        )
                    }
                }
                is LibraryItem.EpisodeItem -> {
                    SwipeDismissItem(
                        modifier = Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null),
                        disabled = !enabled,
                        onDismiss = { onDismiss(item) },
                    ) {
                        // Episode rows also get `onMore`, `onSelect` and `onHide`. The no-argument
                        // `onSwipeDismiss` is handed to the row as well, separately from the
                        // wrapper's `onDismiss`.
                        EpisodeLibraryItem(
                            item = item,
                            enabled = enabled,
                            onMoreClick = onMore,
                            onSwipeDismiss = onSwipeDismiss,
                            onSelectClick = onSelect,
                            onHideClick = onHide,
                            onClick = onOpen,
                        )
                    }
                }
                // A null item means this position has not been loaded, so nothing is drawn.
                null -> Unit
            }
        }
    }
}
