/*
 * Renders the search screen in Compose. SearchScreen collects the view model's flows into plain
 * values and passes them, together with lambdas that forward user actions back to the view model,
 * into SearchContent, which holds no business state of its own and is also what the previews call.
 * SearchContent picks exactly one body: the landing view, a loader, a no-results view, recent
 * searches, or tag chips over a grouped result list. It then layers the snackbar, the postcode
 * sheet and the station split sheet on top. Navigation is driven by an event value that a
 * LaunchedEffect dispatches and then resets, while paging is requested whenever isListAtBottom
 * reports that the result list has reached its end.
 */
package com.cyrolio.audio.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.audio.ui.onboarding.PostcodeSheet
import com.cyrolio.audio.ui.onboarding.StationSplitsSheet
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.FeedbackSnackbar
import com.cyrolio.design.component.LoadingIndicator
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.SearchListItem
import com.cyrolio.design.component.SearchStationListItem
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.modifier.safeClickable
import com.cyrolio.design.util.DpSavers
import com.cyrolio.domain.TrackedScreen
import com.cyrolio.domain.model.SearchType
import resources.R
import adaptive.isShortScreen
import adaptive.orWideScreen
import app.model.Station
import app.theme.AppTheme

/**
 * Each callback handed to SearchContent is a lambda that forwards to the view model, so every
 * decision about search, tags, sheets and paging stays in the view model. The navigation callbacks
 * default to no-ops.
 */
@Composable
internal fun SearchScreen(
    viewModel: SearchViewModel = hiltViewModel(),
    navigateToShowPage: (showId: Int) -> Unit = {},
    navigateToOnDemandEpisodePage: (episodeId: Int) -> Unit = {},
    navigateToPodcastShowPage: (podcastShowId: Int) -> Unit = {},
    navigateToPodcastEpisodePage: (podcastEpisodeId: Int) -> Unit = {}
) {
    TrackScreen(TrackedScreen.SEARCH_PAGE)

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. The calls
    // with no initial value read a StateFlow's current value. Those given false, null or emptyList
    // show that value until their flow first emits.
    val searchQuery = viewModel.searchQuery.collectAsStateWithLifecycle().value
    val isScreenActive = viewModel.isActive.collectAsStateWithLifecycle().value
    val isSearching = viewModel.isSearching.collectAsStateWithLifecycle(false).value
    val isSwitchingTag = viewModel.isSwitchingTags.collectAsStateWithLifecycle().value
    // Starts as null, and SearchContent treats null exactly like an empty list, so before the
    // first emission the screen shows recent searches or no-results instead of results.
    val filteredSearchResults = viewModel.searchResultViewData.collectAsStateWithLifecycle(null).value
    val searchTags = viewModel.searchTags.collectAsStateWithLifecycle().value
    val recentSearches = viewModel.recentSearches.collectAsStateWithLifecycle(emptyList()).value
    val searchSnackbar = viewModel.snackbar.collectAsStateWithLifecycle().value
    val snackbarIsError = viewModel.isMiniPlayerVisible.collectAsStateWithLifecycle(false).value
    val showPostcodeSheet = viewModel.postcodeSheetShowing.collectAsStateWithLifecycle().value
    val selectedStation = viewModel.selectedStation.collectAsStateWithLifecycle().value
    // This one uses collectAsState, which keeps collecting regardless of lifecycle, and it reads 0
    // until the flow emits.
    val totalResults = viewModel.totalResults.collectAsState(initial = 0).value
    // The by delegate makes navigationEvent a delegated local that cannot be smart cast, which is
    // why each branch below re-reads it with ?.let.
    val navigationEvent by viewModel.navigationEvent.collectAsStateWithLifecycle()

    // The effect restarts whenever the event value changes. A StateFlow ignores a value equal to
    // its current one, and an unchanged key does not rerun the effect, so opening the same target
    // twice relies on resetNavigation replacing the event after each dispatch.
    LaunchedEffect(navigationEvent) {
        // A null event, and any type without a page here such as STATION, ALL or COLLECTION, falls
        // to else and does nothing.
        when (navigationEvent?.type) {
            SearchType.SHOW -> navigationEvent?.let { event ->
                navigateToShowPage(event.id)
                viewModel.resetNavigation()
            }
            SearchType.EPISODE -> navigationEvent?.let { event ->
                navigateToOnDemandEpisodePage(event.id)
                viewModel.resetNavigation()
            }
            SearchType.PODCAST_SHOW -> navigationEvent?.let { event ->
                navigateToPodcastShowPage(event.id)
                viewModel.resetNavigation()
            }
            SearchType.PODCAST_EPISODE -> navigationEvent?.let { event ->
                navigateToPodcastEpisodePage(event.id)
                viewModel.resetNavigation()
            }
            else -> Unit
        }
    }

    // The value of the active-changed callback is dropped; the view model only learns that the
    // active state flipped.
    SearchContent(
        searchQuery = searchQuery,
        isScreenActive = isScreenActive,
        onSearch = { viewModel.onSearchQuery(it) },
        onSearchActiveChanged = { viewModel.onActiveChanged() },
        searchResults = filteredSearchResults,
        isSearching = isSearching,
        isSwitchingTags = isSwitchingTag,
        searchTags = searchTags,
        onTagClicked = { viewModel.onTagClicked(it) },
        onTypeSeeAllClicked = { type -> viewModel.onSeeAllClicked(type) },
        onSearchResultClicked = { viewModel.onSearchResultClicked(it) },
        recentSearches = recentSearches,
        onClearRecentSearchesClicked = { viewModel.onClearClicked() },
        onLoadMoreSearchResults = { viewModel.loadMoreResults() },
        selectedStationFlow = selectedStation,
        showPostcodeSheetFlow = showPostcodeSheet,
        searchSnackbar = searchSnackbar,
        snackbarIsError = snackbarIsError,
        onToggleSheetFlow = { viewModel.togglePostcodeSheet() },
        onSubmitStationSplit = { station, split -> viewModel.submitStationSplit(station, split) },
        onPostcodeSheetDismissed = { viewModel.onSheetDismissed(it) },
        totalResults = totalResults
    )
}

/**
 * With isScreenActive true, a non-blank query "Station" and empty results, the branch order in
 * SearchContent renders NoSearchResultsView.
 */
@Preview
@Composable
private fun RecentSearchesPreview() {
    SearchContent(
        searchQuery = "Station",
        isScreenActive = true,
        onSearch = {},
        onSearchActiveChanged = {},
        searchResults = emptyList(),
        isSearching = false,
        isSwitchingTags = false,
        searchTags = SearchViewModel.defaultSearchTags,
        onTagClicked = {},
        onTypeSeeAllClicked = {},
        onSearchResultClicked = {},
        recentSearches = emptyList(),
        onClearRecentSearchesClicked = {},
        onLoadMoreSearchResults = {},
        selectedStationFlow = null,
        showPostcodeSheetFlow = false,
        searchSnackbar = null,
        snackbarIsError = false,
        onToggleSheetFlow = {},
        onSubmitStationSplit = { _, _ -> },
        onPostcodeSheetDismissed = {},
        totalResults = 5
    )
}

/**
 * isScreenActive false is checked first, so this renders DefaultLandingView with hasRecentSearches
 * false, which means centered content and no top padding.
 */
@Preview
@Composable
private fun DefaultPreview() {
    SearchContent(
        searchQuery = "",
        isScreenActive = false,
        onSearch = {},
        onSearchActiveChanged = {},
        searchResults = emptyList(),
        isSearching = false,
        isSwitchingTags = false,
        searchTags = SearchViewModel.defaultSearchTags,
        onTagClicked = {},
        onTypeSeeAllClicked = {},
        onSearchResultClicked = {},
        recentSearches = emptyList(),
        onClearRecentSearchesClicked = {},
        onLoadMoreSearchResults = {},
        selectedStationFlow = null,
        showPostcodeSheetFlow = false,
        searchSnackbar = null,
        snackbarIsError = false,
        onToggleSheetFlow = {},
        onSubmitStationSplit = { _, _ -> },
        onPostcodeSheetDismissed = {},
        totalResults = 5
    )
}

/**
 * Active, not searching, empty results and a blank query: the branch chain reaches
 * RecentSearchesView, here with an empty list.
 */
@Preview
@Composable
private fun NoSearchResultsPreview() {
    SearchContent(
        searchQuery = "",
        isScreenActive = true,
        onSearch = {},
        onSearchActiveChanged = {},
        searchResults = emptyList(),
        isSearching = false,
        isSwitchingTags = false,
        searchTags = SearchViewModel.defaultSearchTags,
        onTagClicked = {},
        onTypeSeeAllClicked = {},
        onSearchResultClicked = {},
        recentSearches = emptyList(),
        onClearRecentSearchesClicked = {},
        onLoadMoreSearchResults = {},
        selectedStationFlow = null,
        showPostcodeSheetFlow = false,
        searchSnackbar = null,
        snackbarIsError = false,
        onToggleSheetFlow = {},
        onSubmitStationSplit = { _, _ -> },
        onPostcodeSheetDismissed = {},
        totalResults = 5
    )
}

/**
 * isSearching true is checked right after the active check, so this shows only the centered
 * loading indicator.
 */
@Preview
@Composable
private fun IsSearchingPreview() {
    SearchContent(
        searchQuery = "",
        isScreenActive = true,
        onSearch = {},
        onSearchActiveChanged = {},
        searchResults = emptyList(),
        isSearching = true,
        isSwitchingTags = false,
        searchTags = SearchViewModel.defaultSearchTags,
        onTagClicked = {},
        onTypeSeeAllClicked = {},
        onSearchResultClicked = {},
        recentSearches = emptyList(),
        onClearRecentSearchesClicked = {},
        onLoadMoreSearchResults = {},
        selectedStationFlow = null,
        showPostcodeSheetFlow = false,
        searchSnackbar = null,
        snackbarIsError = false,
        onToggleSheetFlow = {},
        onSubmitStationSplit = { _, _ -> },
        onPostcodeSheetDismissed = {},
        totalResults = 5
    )
}

/**
 * These are the same inputs as NoSearchResultsPreview, so this also renders RecentSearchesView
 * with an empty list.
 */
@Preview
@Composable
private fun SearchResultsPreview() {
    SearchContent(
        searchQuery = "",
        isScreenActive = true,
        onSearch = {},
        onSearchActiveChanged = {},
        searchResults = emptyList(),
        isSearching = false,
        isSwitchingTags = false,
        searchTags = SearchViewModel.defaultSearchTags,
        onTagClicked = {},
        onTypeSeeAllClicked = {},
        onSearchResultClicked = {},
        recentSearches = emptyList(),
        onClearRecentSearchesClicked = {},
        onLoadMoreSearchResults = {},
        selectedStationFlow = null,
        showPostcodeSheetFlow = false,
        searchSnackbar = null,
        snackbarIsError = false,
        onToggleSheetFlow = {},
        onSubmitStationSplit = { _, _ -> },
        onPostcodeSheetDismissed = {},
        totalResults = 5
    )
}

/**
 * Shown while search is inactive. When both flags are true the content is pinned to the top with
 * 24.dp extra top padding; otherwise it is centered vertically with no top padding. For example, a
 * short device with recent searches gets Top and 24.dp, while a taller device, or one with no
 * recent searches, gets Center and 0.dp.
 */
@Composable
internal fun DefaultLandingView(
    hasRecentSearches: Boolean,
    showRecentSearchesHeader: Boolean
) {
    val horizontalPadding = AppTheme.spacing.horizontalPadding.orWideScreen(AppTheme.spacing.wideHorizontalPadding)
    val verticalArrangement = if (showRecentSearchesHeader && hasRecentSearches) Arrangement.Top else Arrangement.Center
    val topPadding = (if (showRecentSearchesHeader && hasRecentSearches) 24 else 0).dp
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(LocalMiniPlayerPadding.current)
            .padding(horizontal = horizontalPadding)
            .padding(top = topPadding),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // skip it.
        Icon(
            painter = painterResource(id = AppTheme.icons.discover),
            contentDescription = null,
            modifier = Modifier.size(60.dp),
            tint = AppTheme.colors.primary500to300
        )
        RayoText(
            text = stringResource(id = R.string.discover_rayo),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.neutral1000to0,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.heading.h4
        )
        RayoText(
            text = stringResource(id = R.string.discover_rayo_body),
            modifier = Modifier
                .padding(horizontal = AppTheme.spacing.horizontalPadding)
                .fillMaxWidth(),
            color = AppTheme.colors.neutral650to350,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.b1
        )
    }
}

@Composable
private fun IsSearchingView() {
    // Fills all remaining space so the indicator sits in the middle of the area below the search
    // bar.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingIndicator()
    }
}

/**
 * Shows the tag chips so the user can switch type, followed by the not-found message. Both Columns
 * are emitted into the caller's Column, so they stack vertically there with the chip row on top.
 */
@Composable
private fun NoSearchResultsView(
    tags: List<SearchViewModel.Companion.SearchTag>,
    onTagClicked: (SearchViewModel.Companion.SearchTag) -> Unit,
    showRecentSearchesHeader: Boolean
) {
    val itemSpacing = AppTheme.spacing.itemSpacing
    Column {
        LazyRow(
            modifier = Modifier,
            contentPadding = PaddingValues(
                horizontal = AppTheme.spacing.horizontalPadding,
                vertical = AppTheme.spacing.tagsVerticalPadding.orWideScreen(AppTheme.spacing.wideTagsVerticalPadding)
            ),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing)
        ) {
            // A chip holds no selection of its own. It reflects tag.isSelected and hands the whole
            // tag to onTagClicked, so the highlight only moves once the view model emits updated
            // tags.
            items(tags) { tag ->
                FilterChip(
                    selected = tag.isSelected,
                    onClick = { onTagClicked(tag) },
                    label = { Text(text = getSearchTypeDisplayName(type = tag.type)) }
                )
            }
        }
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = if (showRecentSearchesHeader) Arrangement.Top else Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_search_not_found),
            contentDescription = stringResource(id = R.string.no_search_results_found_content_description),
            modifier = Modifier.height(60.dp).fillMaxWidth(),
            alignment = Alignment.Center
        )
        Spacer(modifier = Modifier.height(itemSpacing))
        RayoText(
            text = stringResource(id = R.string.no_search_results_found_header),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.neutral1000to0,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.heading.h4
        )
        Spacer(modifier = Modifier.height(itemSpacing))
        RayoText(
            text = stringResource(id = R.string.no_search_results_found_message),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.neutral650to350,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.b2
        )
    }
}

/**
 * Past results are drawn with RenderSearchResultItem, the same renderer used for live results, and
 * clicks go to the same handler. Picking a recent search therefore behaves exactly like picking a
 * fresh result.
 */
@Composable
private fun RecentSearchesView(
    recentSearches: List<SearchViewModel.Companion.SearchResultViewData>,
    onRecentSearchClicked: (SearchViewModel.Companion.SearchResultViewData) -> Unit,
    onClearRecentSearchesClicked: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(modifier = Modifier.height(AppTheme.spacing.recentSearchesTopSpacing))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.horizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            RayoText(text = stringResource(id = R.string.recent_searches_header_text))
            RayoText(
                text = stringResource(id = R.string.recent_searches_clear_all_text),
                modifier = Modifier.safeClickable(onClick = onClearRecentSearchesClicked),
                color = AppTheme.colors.purple500,
                style = AppTheme.typography.label.l1
            )
        }
        Spacer(modifier = Modifier.height(AppTheme.spacing.recentSearchesListSpacing))
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppTheme.spacing.horizontalPadding)
        ) {
            // An empty list renders just the header row and the clear action, with no items below
            // them.
            items(recentSearches) { recentSearch ->
                RenderSearchResultItem(
                    searchResult = recentSearch,
                    onSearchResultClicked = onRecentSearchClicked
                )
            }
        }
    }
}

/**
 * Stations use the station row, where isPlaying drives both selected and highlighted. Every other
 * type uses the generic row with isPlaying as isSelected. The two test tags let UI tests tell the
 * two kinds of row apart.
 */
@Composable
internal fun RenderSearchResultItem(
    searchResult: SearchViewModel.Companion.SearchResultViewData,
    onSearchResultClicked: (SearchViewModel.Companion.SearchResultViewData) -> Unit
) {
    when (searchResult.searchResult.type) {
        SearchType.STATION -> {
            SearchStationListItem(
                modifier = Modifier.testTag("search_result_station_list_item"),
                imageUrl = searchResult.searchResult.imageUrl,
                title = searchResult.searchResult.title,
                subtitle = searchResult.subtitle,
                selected = searchResult.isPlaying,
                highlighted = searchResult.isPlaying,
                onClick = { onSearchResultClicked(searchResult) }
            )
        }
        else -> {
            SearchListItem(
                modifier = Modifier.testTag("search_list_item"),
                imageUrl = searchResult.searchResult.imageUrl,
                title = searchResult.searchResult.title,
                subtitle = searchResult.subtitle,
                isSelected = searchResult.isPlaying,
                onClick = { onSearchResultClicked(searchResult) }
            )
        }
    }
}

/**
 * The type label is pluralised by totalCount, so 1 gives the singular form and anything else
 * follows the plural rules for the locale. With SHOW selected and 12 results, the header is the
 * search_results_found text filled with 12 and the show label, and it has no See all button.
 */
@Composable
internal fun SearchResultsHeader(
    type: SearchType,
    totalCount: Int,
    allExist: Boolean,
    onTagClicked: (SearchViewModel.Companion.SearchTag) -> Unit,
    onSeeAllClicked: (SearchType) -> Unit,
    tags: List<SearchViewModel.Companion.SearchTag>
) {
    // Null when no tag is selected, in which case the header always falls back to the count form.
    val selectedTag = tags.firstOrNull { it.isSelected }
    val typeLabel = getSearchTypeDisplayName(type = type, quantity = totalCount)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.spacing.headerVerticalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In the "all" tab the header shows the type alone, otherwise the result count as well
        val headerText = if (selectedTag?.type == SearchType.ALL && allExist) {
            typeLabel
        } else {
            stringResource(id = R.string.search_results_found, totalCount, typeLabel)
        }
        Text(
            text = headerText,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.neutral1000to0,
            style = AppTheme.typography.heading.h4
        )
        // The caller sets allExist only while the ALL tag is selected, so See all appears only in
        // that tab. It reports this group's type back to the view model.
        if (allExist) {
            TextButton(onClick = { onSeeAllClicked(type) }) {
                Text(text = stringResource(id = R.string.action_see_all))
            }
        }
    }
}

/**
 * Groups results by type, orders the groups with getTypeOrder, and emits one header followed by
 * the rows for each group. Every header receives the same totalResults value.
 */
@Composable
private fun SearchResultsList(
    searchResults: List<SearchViewModel.Companion.SearchResultViewData>,
    onSearchResultClicked: (SearchViewModel.Companion.SearchResultViewData) -> Unit,
    totalResults: Int,
    onTagClicked: (SearchViewModel.Companion.SearchTag) -> Unit,
    onSeeAllClicked: (SearchType) -> Unit,
    allItem: Boolean,
    tags: List<SearchViewModel.Companion.SearchTag>,
    loadMoreResults: () -> Unit
) {
    val listState = rememberLazyListState()

    // The effect reruns each time canScrollForward flips. The check inside then requests more
    // results only when the last visible item ends inside the viewport, which is the case once the
    // list can no longer scroll forward.
    LaunchedEffect(listState.canScrollForward) {
        if (isListAtBottom(listState)) {
            loadMoreResults()
        }
    }

    // groupBy keeps the first-appearance order of types and the original order inside each group,
    // and sortedBy is stable. For example, [EPISODE a, STATION b, SHOW c, STATION d] becomes
    // STATION [b, d], SHOW [c], EPISODE [a].
    val sortedGroupedResults = searchResults
        .groupBy { it.searchResult.type }
        .toList()
        .sortedBy { getTypeOrder(it.first) }

    LazyColumn(
        modifier = Modifier
            .padding(horizontal = AppTheme.spacing.horizontalPadding)
            .testTag("search_results_list"),
        state = listState
    ) {
        sortedGroupedResults.forEach { (type, resultsList) ->
            item {
                SearchResultsHeader(
                    type = type,
                    totalCount = totalResults,
                    allExist = allItem,
                    onTagClicked = onTagClicked,
                    onSeeAllClicked = onSeeAllClicked,
                    tags = tags
                )
            }
            items(resultsList) {
                RenderSearchResultItem(
                    searchResult = it,
                    onSearchResultClicked = onSearchResultClicked
                )
            }
        }
    }
}

/**
 * Combines a horizontally scrolling chip row, which has its own scroll state, with the grouped
 * result list. The list is put in its ALL-tab mode exactly when the selected tag's type is ALL.
 */
@Composable
private fun SearchResultsView(
    searchResults: List<SearchViewModel.Companion.SearchResultViewData>,
    tags: List<SearchViewModel.Companion.SearchTag>,
    onTagClicked: (SearchViewModel.Companion.SearchTag) -> Unit,
    onSeeAllClicked: (SearchType) -> Unit,
    onSearchResultClicked: (SearchViewModel.Companion.SearchResultViewData) -> Unit,
    loadMoreResults: () -> Unit,
    totalResults: Int
) {
    val searchScrollState = rememberLazyListState()
    // indexOfFirst gives -1 when no tag is selected. It is recomputed only when tags changes by
    // equality.
    val selectedTag = remember(tags) { tags.indexOfFirst { it.isSelected } }

    // Keep the selected tag in view whenever the selection changes
    LaunchedEffect(selectedTag) {
        // The range check skips the -1 case, so no scroll is attempted when nothing is selected.
        if (selectedTag in tags.indices) {
            searchScrollState.animateScrollToItem(selectedTag)
        }
    }
    // The key is the remembered state object, which stays the same across recompositions, so this
    // check runs only when the view first enters composition.
    LaunchedEffect(searchScrollState) {
        if (isListAtBottom(searchScrollState)) {
            loadMoreResults()
        }
    }

    Column {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = searchScrollState,
            contentPadding = PaddingValues(
                horizontal = AppTheme.spacing.horizontalPadding,
                vertical = AppTheme.spacing.tagsVerticalPadding.orWideScreen(AppTheme.spacing.wideTagsVerticalPadding)
            ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing)
        ) {
            items(tags) { tag ->
                FilterChip(
                    selected = tag.isSelected,
                    onClick = { onTagClicked(tag) },
                    label = { Text(text = getSearchTypeDisplayName(type = tag.type)) }
                )
            }
        }
        // Null when no tag is selected, which makes allItem false.
        val selectedSearchTag = tags.firstOrNull { it.isSelected }
        SearchResultsList(
            searchResults = searchResults,
            onSearchResultClicked = onSearchResultClicked,
            totalResults = totalResults,
            onTagClicked = onTagClicked,
            onSeeAllClicked = onSeeAllClicked,
            allItem = selectedSearchTag?.type == SearchType.ALL,
            tags = tags,
            loadMoreResults = loadMoreResults
        )
    }
}

/**
 * Holds no business state. The chain below chooses the body in a fixed priority: inactive, then
 * loading, then no results for a non-blank query, then recent searches, then results. For example,
 * active, not searching, null results and the query "jazz" gives NoSearchResultsView, while the
 * same state with a blank query gives RecentSearchesView.
 */
@Composable
internal fun SearchContent(
    searchQuery: String,
    isScreenActive: Boolean,
    onSearch: (String) -> Unit,
    onSearchActiveChanged: () -> Unit,
    searchResults: List<SearchViewModel.Companion.SearchResultViewData>?,
    isSearching: Boolean,
    isSwitchingTags: Boolean,
    searchTags: List<SearchViewModel.Companion.SearchTag>,
    onTagClicked: (SearchViewModel.Companion.SearchTag) -> Unit,
    onTypeSeeAllClicked: (SearchType) -> Unit,
    onSearchResultClicked: (SearchViewModel.Companion.SearchResultViewData) -> Unit,
    recentSearches: List<SearchViewModel.Companion.SearchResultViewData>,
    onClearRecentSearchesClicked: () -> Unit,
    onLoadMoreSearchResults: () -> Unit,
    selectedStationFlow: Station?,
    showPostcodeSheetFlow: Boolean,
    searchSnackbar: Snackbar?,
    snackbarIsError: Boolean,
    onToggleSheetFlow: () -> Unit,
    onSubmitStationSplit: (Station, Station.Split) -> Unit,
    onPostcodeSheetDismissed: (Boolean) -> Unit,
    totalResults: Int
) {
    // Holds the measured height of the search bar in Dp. It stays 0.dp until the bar is first
    // positioned, and rememberSaveable with a Dp saver keeps it across configuration changes.
    var additionalPeekHeight by rememberSaveable(stateSaver = DpSavers.dpSaver) { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    val isShortDevice = LocalConfiguration.current.isShortScreen
    val softwareController = LocalSoftwareKeyboardController.current

    Box {
        // While inactive, the top-app-bar slot reserves a Spacer as tall as the search bar; while
        // active it is an empty Spacer. The content Column applies the padding the slot lambda
        // receives.
        ContentWithTopAppBar(
            topAppBar = {
                if (!isScreenActive) {
                    Spacer(modifier = Modifier.height(additionalPeekHeight))
                } else Spacer(Modifier)
            },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it)
                ) {
                    SearchTopBar(
                        modifier = Modifier.onGloballyPositioned { coordinates ->
                            additionalPeekHeight = with(density) { coordinates.size.height.toDp() }
                        },
                        enableBackButton = isScreenActive,
                        onSearch = onSearch,
                        onSearchActiveChanged = {
                            onSearchActiveChanged()
                            softwareController?.hide()
                        },
                        initialQuery = searchQuery
                    )
                    if (!isScreenActive) {
                        DefaultLandingView(
                            hasRecentSearches = recentSearches.isNotEmpty(),
                            showRecentSearchesHeader = isShortDevice
                        )
                    } else if (isSearching || isSwitchingTags) {
                        // Switching tags shows the same loader as a fresh search, so stale results
                        // never appear under a newly selected chip.
                        IsSearchingView()
                    } else if (searchResults.isNullOrEmpty() && searchQuery.isNotBlank()) {
                        NoSearchResultsView(
                            tags = searchTags,
                            onTagClicked = onTagClicked,
                            showRecentSearchesHeader = recentSearches.isNotEmpty()
                        )
                    } else if (searchResults.isNullOrEmpty()) {
                        RecentSearchesView(
                            recentSearches = recentSearches,
                            onRecentSearchClicked = onSearchResultClicked,
                            onClearRecentSearchesClicked = onClearRecentSearchesClicked
                        )
                    } else {
                        // isNullOrEmpty has a contract, so after the checks above fail,
                        // searchResults is smart cast to non-null here.
                        SearchResultsView(
                            searchResults = searchResults,
                            tags = searchTags,
                            onTagClicked = onTagClicked,
                            onSeeAllClicked = onTypeSeeAllClicked,
                            onSearchResultClicked = onSearchResultClicked,
                            loadMoreResults = onLoadMoreSearchResults,
                            totalResults = totalResults
                        )
                    }
                }
            }
        )

        // Declared after the content inside the Box, so it draws above the content, anchored at
        // the bottom center.
        if (searchSnackbar != null) {
            FeedbackSnackbar(Modifier.align(Alignment.BottomCenter), searchSnackbar, snackbarIsError)
        }

        if (showPostcodeSheetFlow) {
            // Dismissing and confirming both call the same toggle, so either one hands the
            // decision to close the sheet to the view model.
            PostcodeSheet(
                onDismiss = onToggleSheetFlow,
                onConfirm = onToggleSheetFlow
            )
        }

        // Split select needs to exist on top of everything else
        if (selectedStationFlow != null) {
            // onEnterPostcode toggles the postcode sheet flag. Cancelling the split choice reports
            // false to onPostcodeSheetDismissed, while confirming submits the chosen split
            // together with the station that is currently shown.
            StationSplitsSheet(
                station = selectedStationFlow,
                onEnterPostcode = onToggleSheetFlow,
                onConfirm = { split -> onSubmitStationSplit(selectedStationFlow, split) },
                showCancel = true,
                onDismiss = { onPostcodeSheetDismissed(false) }
            )
        }
    }
}

/**
 * quantity chooses the plural form and also fills its format argument. The default of 2 gives the
 * plural wording used on chips. PODCAST_SHOW and PODCAST_EPISODE share one label, ALL and
 * COLLECTION ignore quantity, and any other type yields an empty label.
 */
@Composable
internal fun getSearchTypeDisplayName(
    type: SearchType,
    quantity: Int = 2
): String = when (type) {
    SearchType.STATION -> pluralStringResource(R.plurals.search_type_station, quantity, quantity)
    SearchType.SHOW -> pluralStringResource(R.plurals.search_type_show, quantity, quantity)
    SearchType.PODCAST_SHOW, SearchType.PODCAST_EPISODE -> pluralStringResource(R.plurals.search_type_podcast, quantity, quantity)
    SearchType.EPISODE -> pluralStringResource(R.plurals.search_type_episode, quantity, quantity)
    SearchType.ALL -> stringResource(R.string.search_type_all)
    SearchType.COLLECTION -> stringResource(R.string.search_type_collection)
    else -> ""
}

// Order in which result groups are listed
private fun getTypeOrder(type: SearchType): Int = when (type) {
    // Lower values sort first, so stations lead and unlisted types such as COLLECTION come last
    // with 4.
    SearchType.STATION -> 0
    SearchType.SHOW -> 1
    SearchType.PODCAST_SHOW -> 2
    // Both episode kinds share 3, so the stable sort keeps whichever of them appeared first in the
    // results.
    SearchType.EPISODE, SearchType.PODCAST_EPISODE -> 3
    else -> 4
}

// True when the end of the last visible item lies within the viewport
internal fun isListAtBottom(state: LazyListState): Boolean {
    // Returns false when nothing is visible, for example with an empty list or before the first
    // layout, so no load is requested.
    val lastItem = state.layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
    // offset is measured from the viewport start. With viewportEndOffset 1800, an item at offset
    // 1500 with size 200 ends at 1700 and counts as the bottom, while one at offset 1700 ends at
    // 1900 and does not.
    return lastItem.offset + lastItem.size <= state.layoutInfo.viewportEndOffset
}
