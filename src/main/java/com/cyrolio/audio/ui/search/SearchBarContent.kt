/*
 * Chooses what the search bar's expanded area shows, picking one of four bodies from the loading
 * flags and the result list, and hands each body the lists and callbacks it was built with.
 * SearchScreenLayout builds instances and wraps them with rememberComposableLambda. Compose then
 * calls them with a ColumnScope, the composer and change flags, and the column scope itself is
 * never read.
 */
package com.cyrolio.audio.ui.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

/**
 * Holds the state and callbacks captured for one composition pass. A null results list and an
 * empty one lead to different branches below, so the two must not be treated alike.
 */
class SearchBarContent(
    val isLoading: Boolean,
    val showFavorites: Boolean,
    val results: List<StationUi?>?,
    val hasQuery: Boolean,
    val recentSearches: List<String>,
    val showNoResults: Boolean,
    val onRecentClick: (String) -> Unit,
    val onClearRecent: () -> Unit,
    val favorites: List<StationUi>,
    val onResultClick: (String) -> Unit,
    val onFavoriteClick: (String) -> Unit,
    val onClearAll: () -> Unit,
    val pageSize: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        `$changed`: Int,
    ) {
        // The body runs unless the flags mark the inputs unchanged and the composer is skipping.
        // With $changed = 16, 16 and 17 gives 16, so a skipping composer jumps to the group end
        // and keeps the last output.
        if ((`$changed` and 17) != 16 || !composer.skipping) {
            // Loading or showFavorites takes priority over any results, so either flag shows only
            // the indicator. Each branch opens its own replace group, so switching branches swaps
            // the content instead of reconciling it.
            if (isLoading || showFavorites) {
                composer.startReplaceGroup(1523171876)

                LoadingIndicatorView(composer, 0)
                composer.endReplaceGroup()
            } else if (results == null) {
                composer.startReplaceGroup(-26221454)

                // With no list and hasQuery false, the group stays empty and nothing is drawn.
                // Otherwise recent searches show when there are any, and the landing view shows
                // when there are none.
                if (hasQuery) {
                    if (recentSearches.isEmpty()) {
                        composer.startReplaceGroup(-26124083)

                        DefaultLandingView(
                            expandedSearchView = true,
                            hasResults = showNoResults,
                            composer = composer,
                            `$changed` = 6,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-25981266)

                        RecentSearchesView(
                            recentSearches = recentSearches,
                            onRecentClick = onRecentClick,
                            onClearRecent = onClearRecent,
                            composer = composer,
                            `$changed` = 0,
                        )
                        composer.endReplaceGroup()
                    }
                }
                composer.endReplaceGroup()
            } else if (results.isEmpty()) {
                composer.startReplaceGroup(1523198477)

                NoSearchResultsView(
                    favorites = favorites,
                    onFavoriteClick = onResultClick,
                    hasResults = showNoResults,
                    composer = composer,
                    `$changed` = 0,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1523205939)

                SearchResultsView(
                    results = results,
                    favorites = favorites,
                    onFavoriteClick = onResultClick,
                    onResultClick = onFavoriteClick,
                    onSaveHistory = onRecentClick,
                    onSaveSearchHistory = onClearAll,
                    pageSize = pageSize,
                    composer = composer,
                    `$changed` = 0,
                )
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
