/*
 * Builds a podcast show's episode screen into a LazyListScope, since the class itself is the
 * list-builder function. It adds a header block, then either an empty state or the paged episodes
 * with a divider, loading rows and an optional see-all button. After that come an optional
 * disclaimer and a closing section item. Each call re-reads the paging count and load states, so
 * the layout follows the pager's current state.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.cyrolio.audio.R
import com.cyrolio.design.component.RayoText
import app.theme.AppTheme as AppTheme2

class PodcastShowListContent(
    private val episodes: LazyPagingItems<PodcastEpisodeViewData>,
    private val showAll: Boolean,
    private val onRetry: (LazyPagingItems<PodcastEpisodeViewData>) -> Unit,
    private val headerContent: PodcastShowViewData?,
    private val onHeaderAction: (Composer, Int) -> Unit,
    private val isFollowed: Boolean,
    private val onFollowClick: () -> Unit,
    private val onRowPlay: (Composer, Int) -> Unit,
    private val onRowClick: (Composer, Int) -> Unit,
    private val onRowAction: (PodcastEpisodeViewData) -> Unit,
    private val onShowAllClick: () -> Unit,
    private val onBackAction: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val showItem = episodes.itemCount
        // Without showAll only the first five episodes are listed
        val count = if (showAll) showItem else minOf(showItem, 5)
        val loadState = episodes.loadState

        // The header, spacer and refresh-dependent content are one list item, so they scroll
        // together.
        scope.items(1) {
            if (headerContent == null) {
                PodcastCardContent()
            } else {
                ScrollToTopContent(
                    headerContent,
                    onHeaderAction,
                    isFollowed,
                    onFollowClick,
                )
            }
            Spacer(
                modifier = Modifier.height(AppTheme2.dimens.spacing32)
            )
            if (loadState.refresh is LoadState.NotLoading) {
                ForYouContent()
            } else {
                ShowFollowForKey()
            }
        }
        // The empty state appears only when nothing is loaded and both refresh and append are
        // idle; a zero count while loading goes to the else branch and shows placeholder rows.
        if (showItem == 0 && loadState.refresh is LoadState.NotLoading &&
            loadState.append is LoadState.NotLoading
        ) {
            scope.item { EpisodeListEmpty() }
        } else {
            scope.items(count) { index ->
                val episode = episodes[index]
                episode?.let {
                    PodcastEpisodeListItem(
                        it,
                        onRowPlay,
                        onRowClick,
                        onRowAction,
                        (count - index) == 1,
                    )
                }
            }
            scope.item { BottomDivider() }
            when {
                // Loading the initial episode list, or refreshing the entire list fully from network
                loadState.refresh is LoadState.Loading -> {
                    scope.items(5) { LoadingListItem() }
                }

                // If loading the next page, for pagination
                loadState.append is LoadState.Loading -> {
                    scope.items(5) { LoadingListItem() }
                }

                // On any refresh or append error, onRetry runs while the list is being built and
                // five loading rows are shown instead of an error message.
                loadState.refresh is LoadState.Error || loadState.append is LoadState.Error -> {
                    onRetry(episodes)
                    scope.items(5) { LoadingListItem() }
                }
            }
            // With seven episodes and showAll false, five rows show plus the button; with exactly
            // five, there is no button.
            if (!showAll && showItem > 5) {
                scope.item { SeeAllButton(onClick = onShowAllClick) }
            }
        }
        // The disclaimer appears only on the single-show layout and is formatted with the show
        // title and the app name.
        if (headerContent != null) {
            scope.items(1) {
                Spacer(
                    modifier = Modifier.height(AppTheme2.dimens.spacing48)
                )
                RayoText(
                    text = stringResource(
                        id = R.string.podcast_disclaimer_text,
                        headerContent.title,
                        stringResource(id = R.string.app_name)
                    ),
                    color = AppTheme2.colors.neutral650to350,
                    style = AppTheme2.typography.body.small
                )
                Spacer(
                    modifier = Modifier.height(AppTheme2.dimens.spacing32)
                )
            }
        }
        scope.item {
            // The section item is built with onBackAction and then drawn at once in this item's
            // scope.
            PodcastSectionItem(onBackAction)(this)
        }
    }
}
