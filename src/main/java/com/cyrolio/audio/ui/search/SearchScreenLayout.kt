/*
 * Lays out the search screen: a full-size box padded by the mini player padding, a hero gradient
 * whose global position feeds a remembered callback, and a column holding the search bar and an
 * optional view below it. The screen's state values and callbacks are passed into
 * SearchInputFieldContent for the input slot and into SearchBarContent for the expanded content,
 * both held through rememberComposableLambda. Compose calls it with the top padding as a Dp, and
 * skipping depends only on that padding and the change flags. isWideScreen sets the bar's expanded
 * state, the horizontal inset and whether anything appears below the bar.
 */
package com.cyrolio.audio.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SearchBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.audio.ui.main.sleeptimer.SleepTimerCallback
import com.cyrolio.audio.MainActivityLambda
import com.cyrolio.design.component.HeroGradient
import app.theme.AppTheme as AppTheme2
import adaptive.orWideScreen

/**
 * Every field is passed on unchanged. Only scaffoldPadding arrives with each call, so it is the
 * one input compared here.
 */
class SearchScreenLayout(
    val scrollState: MutableState<Int>,
    val density: Density,
    val isWideScreen: Boolean,
    val onSearchClose: () -> Unit,
    val recentItems: List<String>,
    val onQueryClear: (String) -> Unit,
    val onClearHistory: () -> Unit,
    val hasResults: Boolean,
    val query: String,
    val onQueryChange: (String) -> Unit,
    val keyboardController: SoftwareKeyboardController?,
    val isLoading: Boolean,
    val showFavorites: Boolean,
    val results: List<StationUi?>?,
    val suggestions: List<StationUi>,
    val onItemClick: (String) -> Unit,
    val onRemoveItem: (String) -> Unit,
    val onClearAll: () -> Unit,
    val pageSize: Int,
) : Function3<Dp, Composer, Int, Unit> {
    override fun invoke(
        scaffoldPadding: Dp,
        composer: Composer,
        `$changed`: Int,
    ) {
        var dirty = `$changed`
        // When the caller leaves the padding bits unset, the padding value is compared with the
        // stored one: 4 marks it changed and 2 marks it the same. For example, $changed = 16 with
        // the same padding gives dirty = 18, which can skip. A new padding gives 20, and 20 and 19
        // equals 16, so the body runs.
        if ((`$changed` and 6) == 0) {
            dirty =
                `$changed` or (if (composer.changed(scaffoldPadding.value)) 4 else 2)
        }
        if ((dirty and 19) != 18 || !composer.skipping) {
            // consume reads the mini player padding from the composition local, so the box shrinks
            // by whatever the nearest provider supplies.
            val miniPlayerPadding = composer.consume(LocalMiniPlayerPadding)

            Box(
                modifier =
                    Modifier
                        .padding(miniPlayerPadding)
                        .fillMaxSize()
            ) {
                // remember, keyed on scrollState and density, reuses the positioning callback
                // until either key changes. The cast gives the modifier the function type it
                // expects.
                @Suppress("UNCHECKED_CAST")
                HeroGradient(
                    modifier =
                        Modifier
                            .onGloballyPositioned(
                                onGloballyPositioned =
                                    remember(
                                        scrollState,
                                        density,
                                    ) {
                                        MainActivityLambda(7, density, scrollState)
                                    } as (LayoutCoordinates) -> Unit,
                            )
                )

                // Only the column takes scaffoldPadding, so the gradient above it is not shifted
                // by that padding.
                Column(
                    modifier = Modifier.padding(top = scaffoldPadding),
                ) {
                    // When the screen is not wide, orWideScreen receives medium as the base and
                    // tabletHorizontalSpacing as the wide value. When it is wide, the bar gets no
                    // inset and spans the full width.
                    val extraHorizontal =
                        if (!isWideScreen) {
                            orWideScreen(
                                base = AppTheme2.Dimens.medium,
                                widescreen = AppTheme2.Dimens.tabletHorizontalSpacing,
                            )
                        } else {
                            0.dp
                        }

                    // Each slot gets a new content instance on every pass. Because the holder is
                    // kept per key, the bar itself is not rebuilt; only the slot bodies pick up
                    // the new values.
                    @Suppress("UNCHECKED_CAST")
                    SearchBar(
                        modifier =
                            Modifier
                                .testTag("search_bar_component")
                                .padding(horizontal = extraHorizontal)
                                .fillMaxWidth(),
                        shape = AppTheme2.ThemeShapes.searchBar,
                        colors =
                            AppTheme2
                                .getColors(composer, AppTheme2.stable)
                                .getSearchBar(composer, 0),
                        inputField =
                            rememberComposableLambda(
                                -1872907912,
                                true,
                                SearchInputFieldContent(
                                    query,
                                    onQueryChange,
                                    keyboardController,
                                    isWideScreen,
                                    onSearchClose,
                                ),
                                composer,
                                54,
                            ),
                        expanded = isWideScreen,
                        onExpandedChange =
                            remember(onSearchClose) {
                                // The callback is rebuilt only when onSearchClose changes.
                                SleepTimerCallback(1, onSearchClose)
                            } as (Boolean) -> Unit,
                        content =
                            rememberComposableLambda(
                                -1938806383,
                                true,
                                SearchBarContent(
                                    isLoading,
                                    showFavorites,
                                    results,
                                    isWideScreen,
                                    recentItems,
                                    hasResults,
                                    onQueryClear,
                                    onClearHistory,
                                    suggestions,
                                    onItemClick,
                                    onRemoveItem,
                                    onClearAll,
                                    pageSize,
                                ),
                                composer,
                                54,
                            ),
                    )

                    // Below the bar, a non-wide screen shows recent searches when the list has
                    // entries and the landing view when it is empty. A wide screen shows nothing
                    // here.
                    val shouldShowRecentSearches =
                        !isWideScreen && recentItems.isNotEmpty()

                    if (shouldShowRecentSearches) {
                        RecentSearchesView(
                            recentSearches = recentItems,
                            onRecentClick = onQueryClear,
                            onClearRecent = onClearHistory,
                            composer = composer,
                            `$changed` = 0,
                        )
                    } else if (!isWideScreen) {
                        // expandedSearchView is false here, whereas the landing view inside
                        // SearchBarContent receives true.
                        DefaultLandingView(
                            expandedSearchView = false,
                            hasResults = hasResults,
                            composer = composer,
                            `$changed` = 6,
                        )
                    }
                }
            }
        } else {
            // On a skipped pass the previous layout is kept and the composition local is not read
            // again.
            composer.skipToGroupEnd()
        }
    }
}
