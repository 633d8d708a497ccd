/*
 * Lays out the favorite station picker: a centered spinner while stations load, then a heading, a
 * search field and a lazy grid of station discs grouped under letter headers, with a bottom scrim
 * and a back-to-top button drawn over the grid. The search query, grid state, coroutine scope and
 * keyboard controller all come from the caller. Filtering is recomputed from searchQuery on every
 * composition, and one gridState drives the grid, the scrim, the back-to-top button and the search
 * field. favoritesState only decides which discs are highlighted, and the update button sits below
 * everything else.
 */
package com.cyrolio.audio.ui.favoritestations

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.R
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.audio.ui.onboarding.OnboardingStation
import com.cyrolio.design.component.BottomScrim
import com.cyrolio.design.component.TagDisc
import com.cyrolio.design.component.DiscSize
import com.cyrolio.design.component.LoadingIndicator
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.isLoading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import adaptive.constrainWidthOnTablet
import adaptive.isNarrowScreen
import adaptive.isVeryWideScreen
import adaptive.orWideScreen
import app.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FavoriteStationsContent(
    topPadding: Dp,
    state: UiState<List<OnboardingStation>>,
    onUpdateClick: () -> Unit,
    updateEnabled: Boolean,
    updateLoading: Boolean,
    gridState: LazyGridState,
    coroutineScope: CoroutineScope,
    searchQuery: String,
    onStationClick: (OnboardingStation) -> Unit,
    favoritesState: UiState<List<OnboardingStation>>,
    onSearchQueryChange: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?,
) {
    // The background is applied before the paddings, so the tint fills the whole area. The content
    // is then inset by the top padding, the bottom spacing, the mini-player padding and the
    // horizontal margin, in that order.
    Box(
        modifier = Modifier
            .background(AppTheme.colors.neutral0to1000)
            .fillMaxSize()
            .padding(top = topPadding, bottom = AppTheme.spacing.spacing20)
            .padding(LocalMiniPlayerPadding.current)
            .padding(horizontal = AppTheme.spacing.spacing24.orWideScreen(AppTheme.spacing.tabletHorizontalSpacing)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this box all the column height the update button leaves free, which
            // keeps the button at the bottom. Loading content is centered here, and data content
            // starts at the top-left.
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = if (state.isLoading) Alignment.Center else Alignment.TopStart
            ) {
                val configuration = LocalConfiguration.current
                // Disc size follows the screen width class. The narrow check runs first, so a
                // configuration that matches both checks gets SMALL. The same size sets the grid's
                // minimum column width and the size of each disc.
                val gridSize = when {
                    configuration.isNarrowScreen -> DiscSize.SMALL
                    configuration.isVeryWideScreen -> DiscSize.LARGE
                    else -> DiscSize.NORMAL
                }
                // A state that is neither LoadingState nor UiState.Data draws nothing in this box,
                // but the update button below still appears.
                when (state) {
                    is LoadingState -> LoadingIndicator()
                    is UiState.Data -> {
                        Column(
                            modifier = Modifier
                                .padding(top = AppTheme.spacing.spacing20)
                        ) {
                            RayoText(
                                text = stringResource(id = R.string.preferences_stations_subtitle),
                                style = AppTheme.typography.heading.subtitle,
                                color = AppTheme.colors.neutral1000to0
                            )
                            RayoText(
                                text = stringResource(id = R.string.preferences_stations_description),
                                style = AppTheme.typography.body.regular,
                                color = AppTheme.colors.neutral650to350
                            )
                            Spacer(modifier = Modifier.height(AppTheme.spacing.spacing8))
                            // The bar is held collapsed with an empty dropdown, so results never
                            // appear in the bar's own panel; the query filters the grid below
                            // instead.
                            DockedSearchBar(
                                inputField = {
                                    // Each edit sends the grid back to the first item; an old
                                    // offset could otherwise land mid-list or past the end of
                                    // shorter results. Searching hides the keyboard.
                                    SearchBarContent(searchQuery, onSearchQueryChange, coroutineScope, gridState, keyboardController)
                                },
                                expanded = false,
                                onExpandedChange = {},
                                modifier = Modifier
                                    .testTag("search_bar_component")
                                    .border(2.dp, AppTheme.colors.neutral50to850, AppTheme.shapes.small)
                                    .fillMaxWidth(),
                                shape = AppTheme.shapes.small,
                                colors = AppTheme.colors.searchBar,
                            ) {
                            }
                            // stations grouped by the upper-cased first character of their name, digits under "#"
                            val groupedStations = state.value.groupBy {
                                // groupBy keeps keys in the order each one first appears in the
                                // list, so the headers follow the incoming station order and are
                                // not sorted.
                                val initial = it.station.name.uppercase().first().toString()
                                // The parsed number is thrown away, because only whether the parse
                                // throws matters. A single character parses only if it is a digit,
                                // so "7 Radio" goes under "#" and "rock fm" goes under "R".
                                try {
                                    initial.toInt()
                                    "#"
                                } catch (e: Exception) {
                                    // Any exception from the parse falls back to the upper-cased
                                    // character itself.
                                    initial
                                }
                            }
                            // Adaptive columns fit as many cells of at least the disc size as the
                            // width allows. Header items span the full line.
                            LazyVerticalGrid(
                                columns = GridCells.Adaptive(gridSize.size),
                                modifier = Modifier.fillMaxSize(),
                                state = gridState,
                                contentPadding = PaddingValues(vertical = AppTheme.spacing.spacing12),
                                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing12),
                                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing20),
                            ) {
                                // Filtering keeps the letter grouping of the full list. Each group
                                // is cut down to the names that contain the query, ignoring case,
                                // and groups left empty are dropped. Example: the query "fm" turns
                                // R: [Rock FM, Rap One] into R: [Rock FM] and removes any group
                                // with no matching name.
                                val visibleGroups =
                                    if (searchQuery.isNotEmpty()) {
                                        groupedStations
                                            .mapValues { entry ->
                                                entry.value.filter {
                                                    it.station.name.contains(
                                                        searchQuery,
                                                        ignoreCase = true
                                                    )
                                                }
                                            }
                                            .filterValues { it.isNotEmpty() }
                                    } else groupedStations

                                // A search shows a results header, or the no-results cell when
                                // nothing matches.
                                if (searchQuery.isNotEmpty()) {
                                    // This item is added before every group, so with an empty
                                    // visibleGroups it is the only item in the grid.
                                    item(span = { GridItemSpan(maxLineSpan) }, content = if (visibleGroups.isEmpty()) NoSearchResultsItem else FilterResultsHeaderItem)
                                }

                                // Each group adds one full-width header item, followed by one cell
                                // for each station in the group.
                                visibleGroups.forEach { entry ->
                                    item(span = { GridItemSpan(maxLineSpan) }) {
                                        FavoriteStationGroupItem(entry)
                                    }
                                    items(entry.value) { onboardingStation ->
                                        val favoriteStation =
                                            when (favoritesState) {
                                                is UiState.Data -> {
                                                    // Every cell scans the favorites list for a station
                                                    // with the same id. If favoritesState is not Data,
                                                    // the lookup yields null.
                                                    favoritesState.value.firstOrNull {
                                                        it.station.id == onboardingStation.station.id
                                                    }
                                                }
                                                else -> null
                                            }
                                        // When the station is a favorite, its favorite's own flag
                                        // decides the highlight; otherwise the onboarding entry's
                                        // flag decides. A favorite whose highlighted flag is false
                                        // stays plain even if its onboarding entry is highlighted.
                                        TagDisc(
                                                    name = onboardingStation.station.name,
                                                    imageUrl = onboardingStation.station.imageUrl,
                                                    onlySingleLine = true,
                                                    highlighted = (favoriteStation != null && favoriteStation.highlighted) || (
                                                            favoriteStation == null && onboardingStation.highlighted
                                                        ),
                                                    onClick = { onStationClick(onboardingStation) },
                                                    discSize = gridSize
                                                )
                                    }
                                }
                            }
                        }

                        // It comes after the grid inside the Box, so it draws on top of the grid's
                        // bottom edge, and it reads the same grid state.
                        BottomScrim(
                            modifier = Modifier.align(Alignment.BottomCenter),
                            scrollState = gridState
                        )

                        // canScrollBackward is false when the grid is at its first item, so the
                        // button appears only after the user scrolls down.
                        if (gridState.canScrollBackward) {
                            IconButton(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(
                                        bottom = AppTheme.spacing.spacing24,
                                    )
                                    .size(
                                        AppTheme.spacing.spacing12
                                    )
                                    .background(
                                        color = AppTheme.colors.neutral1000to0,
                                        shape = CircleShape
                                    )
                                    .testTag("back_to_top_floating_button"),
                                onClick = {
                                    coroutineScope.launch {
                                        // animateScrollToItem suspends, so the click handler
                                        // launches it in the caller's scope.
                                        gridState.animateScrollToItem(0)
                                    }
                                },
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.KeyboardArrowUp,
                                    contentDescription = null,
                                    tint = AppTheme.colors.neutral0to1000
                                )
                            }
                        }
                    }
                }
            }

            // The update button is hidden only while loading. Its enabled and loading looks come
            // straight from the caller's flags.
            if (state !is LoadingState) {
                PrimaryButton(
                    text = stringResource(id = R.string.update),
                    onClick = onUpdateClick,
                    enabled = updateEnabled,
                    modifier = Modifier
                        .testTag("update_button")
                        .constrainWidthOnTablet(),
                    isLoading = updateLoading
                )
            }
        }
    }
}
