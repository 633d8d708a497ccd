/*
 * Drives a search screen by keeping the query, tag selection, result page and active flag as state
 * flows, with a debounced pipeline in init that calls searchRepo.search and stores each page it
 * gets back. Results and recent searches are mapped into SearchResultViewData with localized
 * subtitles, dates and a playing flag, and both lists are rebuilt whenever the playing item
 * changes. Tag clicks, see-all and load-more only change the tag and page flows, and the pipeline
 * reacts to those changes. Station clicks go through the player controller. When a station has no
 * playable split, it is exposed through selectedStation so the UI can ask for one, and
 * submitStationSplit saves the choice and starts playback.
 */
package com.cyrolio.audio.ui.search

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.R
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.audio.ui.settings.SnackbarViewModel
import com.cyrolio.data.EventTracker
import com.cyrolio.data.UserManager
import com.cyrolio.data.repository.SearchRepoImpl
import com.cyrolio.design.component.Snackbar
import com.cyrolio.domain.SuccessfulStationSplit
import com.cyrolio.domain.model.SearchType
import app.util2.DateFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.time.Instant
import app.model.Station
import app.podcast2.PodcastRepository
import app.podcast2.StationRepository
import app.podcast2.StationSplitRepository
import results.SearchCollection
import search.SearchResult

class SearchViewModel(
    private val appContext: Context,
    private val playerController: PlayerController,
    internal val searchRepo: SearchRepoImpl,
    private val stationRepo: StationRepository,
    private val localStationRepo: StationSplitRepository,
    private val podcastRepo: PodcastRepository,
    private val userManager: UserManager,
    private val director: EventTracker,
) : SnackbarViewModel() {

    // region query and active states
    private val _searchQuery = MutableStateFlow("")
    /**
     * Written only through onSearchQuery, which also resets tags and results when the query
     * becomes empty.
     */
    val searchQuery = _searchQuery.asStateFlow()

    /**
     * Flipped by onActiveChanged, and leaving the active state clears the query.
     */
    private val _isActive = MutableStateFlow(false)
    val isActive = _isActive.asStateFlow()

    /**
     * Holds only the last page fetched, because each search replaces the value rather than
     * appending to it. It is null after the query is cleared or when the repository call fails.
     */
    internal val searchResult: MutableStateFlow<SearchCollection?> = MutableStateFlow(null)


    /**
     * Set to true just before a search and to false when it ends. The public flow is debounced by
     * 500 ms, so a search that finishes within 200 ms never emits true and only the final false
     * reaches collectors.
     */
    internal val _isSearching = MutableStateFlow(false)
    val isSearching = _isSearching.debounce(500)

    /**
     * Starts from defaultSearchTags with ALL selected. onTagClicked and onSearchQuery each leave
     * at most one tag selected.
     */
    private val _searchTags = MutableStateFlow(defaultSearchTags)
    val searchTags = _searchTags.asStateFlow()

    /**
     * One-based page of the current search. The pipeline resets it to 1 on every query or tag
     * emission, and loadMoreResults raises it.
     */
    internal val searchResultsPage = MutableStateFlow(1)

    /**
     * True whenever the player holds an item, whether it is playing or paused.
     */
    val isMiniPlayerVisible = playerController.playingFlow.map { it != null }
    // endregion

    // region navigation events
    internal val _navigationEvent: MutableStateFlow<SearchResult?> = MutableStateFlow(null)
    /**
     * A StateFlow hands its latest value to every new collector, so resetNavigation must clear it
     * after handling or the same event would fire again.
     */
    val navigationEvent = _navigationEvent.asStateFlow()
    /**
     * Size of the current page's result list, and 0 when the search failed.
     */
    private val _totalResults = MutableStateFlow(0)
    val totalResults = _totalResults.asStateFlow()
    // endregion

    private val currentPlayingId = combine(
        playerController.playingFlow,
        playerController.playbackStateFlow,
    ) { currentPlaying, currentState ->
        if (currentState.isPlayingOrBuffering) {
            // Only an item that is playing or buffering counts, so a loaded but paused item gives
            // null and no row shows it as playing.
            currentPlaying?.id
        } else {
            null
        }
    }.stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = null)

    /**
     * The emitted id is ignored because transformToSearchResultView reads currentPlayingId.value
     * itself; the combine only forces a rebuild when playback changes. The value is null when
     * there is no collection or its results list is null.
     */
    val searchResultViewData: StateFlow<List<SearchResultViewData>?> = combine(
        searchResult,
        currentPlayingId,
    ) { searchCollection, _ ->
        searchCollection ?: return@combine null
        searchCollection.results?.map { searchResult ->
            val totalEpisodes = if (searchResult is SearchResult.PodcastShow) {
                // Each podcast show costs one podcastRepo call, run in sequence. A page with five
                // podcast shows makes five calls every time the playing item changes.
                getTotalEpisodesCount(searchResult.id)
            } else {
                null
            }
            transformToSearchResultView(searchResult, totalEpisodes)
        }
    }.stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = null)

    /**
     * Uses the same mapping as search results, but reads the episode count from the wrapped
     * podcast show's id. It starts as an empty list instead of null.
     */
    val recentSearches: StateFlow<List<SearchResultViewData>> = combine(
        searchRepo.getRecentSearches(),
        currentPlayingId
    ) { searches, _ ->
        searches.map { search ->
            val totalEpisodes = (search.searchResult as? SearchResult.PodcastShow)?.id?.let {
                getTotalEpisodesCount(it)
            }
            transformToSearchResultView(search, totalEpisodes)
        }
    }.stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = emptyList())

    /**
     * Flipped only by togglePostcodeSheet.
     */
    private val _showPostcodeSheet = MutableStateFlow(false)
    val postcodeSheetShowing = _showPostcodeSheet.asStateFlow()
    /**
     * Non-null while a station is waiting for the user to choose a split. onSheetDismissed and
     * both outcomes of submitStationSplit clear it.
     */
    private val _selectedStation = MutableStateFlow<Station?>(null)
    val selectedStation = _selectedStation.asStateFlow()

    /**
     * True from a tag click until that tag's search finishes, or until the pipeline sees an empty
     * query. While it is true the debounce delay is 0, so tag switches search at once.
     */
    private val _isSwitchingTags = MutableStateFlow(false)
    val isSwitchingTags = _isSwitchingTags.asStateFlow()


    // Runs a search whenever the query, the selected tag or the requested page changes.
    init {
        // Typing "ro" and then "rock" within 500 ms runs a single search for "rock". The type
        // comes from getSelectedTag() rather than from the tags list in the pair, and combining
        // with searchResultsPage re-runs the search when only the page changes. collectLatest
        // cancels a search that is still running once a newer query, tag or page arrives.
        viewModelScope.launch {
            combine(
                _searchQuery,
                _searchTags,
            ) { query, tags -> query to tags }
                .debounce { if (_isSwitchingTags.value) 0L else 500L }
                .onEach { (query, _) ->
                    searchResultsPage.value = 1
                    // No search runs for an empty query, so the tag switch ends here.
                    if (query.isEmpty()) _isSwitchingTags.value = false
                }
                .filter { (query, _) -> query.isNotEmpty() }
                .onEach { _isSearching.value = true }
                .map { (query, _) -> query to getSelectedTag() }
                .combine(searchResultsPage) { (query, type), page -> Triple(query, type, page) }
                .collectLatest { (query, type, page) ->
                    val result = searchRepo.search(query, type, page)
                    // The query was cleared while this search ran, so its results are dropped.
                    if (_searchQuery.value.isEmpty()) {
                        _isSearching.value = false
                        return@collectLatest
                    }
                    // A failed search stores null and a total of 0. Apart from the empty-query
                    // case, this is the only place the tag-switch flag is cleared.
                    searchResult.value = result.getOrNull()
                    _totalResults.value = result.getOrNull()?.results?.size ?: 0
                    _isSearching.value = false
                    _isSwitchingTags.value = false
                }
        }
    }

    /**
     * Fetches the show with the user's premium flag and reads numberOfEpisodes. A failed fetch or
     * a missing count gives 0, which formatEpisodeCount then shows in its plural form.
     */
    private suspend fun getTotalEpisodesCount(stationId: Int): Int {
        return podcastRepo
            .getPodcastShow(
                stationId,
                userManager.isPremiumEnabled()
            )
            .getOrNull()
            ?.numberOfEpisodes ?: 0
    }


    // Stops the station if it is already playing, otherwise plays its playable split
    // or asks the user to pick one.
    internal suspend fun toggleStationResult(searchResult: SearchResult.Station) {
        // Nothing happens when the station cannot be loaded.
        val station = stationRepo.getStation(searchResult.id).getOrNull() ?: return

        val currentPlaying = playerController.currentPlaying
        // Only a current station that is playing or buffering is stopped. A current station that
        // is paused falls through and its playback is requested again.
        if (currentPlaying != null && searchResult.id == currentPlaying.id &&
            playerController.currentState.isPlayingOrBuffering
        ) {
            playerController.stopOrPause(com.cyrolio.domain.SearchResult)
            return
        }

        // A failed lookup exposes the station so the UI can offer a split choice. A successful
        // lookup plays the returned split id as radio.
        val currentSplit = localStationRepo.getPlayableStationId(station.id)
        if (currentSplit.exceptionOrNull() != null) {
            _selectedStation.value = station
        }
        currentSplit.getOrNull()?.let { split ->
            playerController.requestPlayback(
                split,
                com.cyrolio.domain.SearchResult,
                RayoMediaType.RADIO
            )
        }

    }

    /**
     * The date comes from publishedAt for episodes and from lastEpisodePublishedAt for shows,
     * after unwrapping recent searches. Stations and unknown types get null here.
     */
    private fun transformToSearchResultView(searchResult: SearchResult, totalEpisodes: Int?): SearchResultViewData {
        val dot = getLocalizedString(R.string.dot_separator)

        val date = when (searchResult) {
            is SearchResult.Episode -> searchResult.publishedAt
            is SearchResult.PodcastEpisode -> searchResult.publishedAt
            is SearchResult.Show -> searchResult.lastEpisodePublishedAt
            is SearchResult.PodcastShow -> searchResult.lastEpisodePublishedAt
            is SearchResult.RecentSearch -> when (val recentSearch = searchResult.searchResult) {
                is SearchResult.Episode -> recentSearch.publishedAt
                is SearchResult.PodcastEpisode -> recentSearch.publishedAt
                is SearchResult.Show -> recentSearch.lastEpisodePublishedAt
                is SearchResult.PodcastShow -> recentSearch.lastEpisodePublishedAt
                else -> null
            }

            else -> null
        }

        // With dot as the separator, a recent episode becomes "Episode dot date dot station name".
        // If the date is null, joinWithSeparator drops it and the text is "Episode dot station
        // name". Plain results leave out the type label.
        val subtitle = when (searchResult) {
            is SearchResult.RecentSearch -> when (val recentSearch = searchResult.searchResult) {
                is SearchResult.Station -> joinWithSeparator(
                    dot,
                    getLocalizedString(R.string.station),
                    recentSearch.nameSlogan ?: getLocalizedString(R.string.no_slogan_available),
                )

                is SearchResult.Show -> joinWithSeparator(
                    dot,
                    getLocalizedString(R.string.show),
                    getShowName(recentSearch),
                )

                is SearchResult.Episode, is SearchResult.PodcastEpisode -> joinWithSeparator(
                    dot,
                    getLocalizedString(R.string.episode),
                    date?.let { DateFormatter.dayOfMonthMonthAndYear(date, true) },
                    getShowName(recentSearch),
                )

                is SearchResult.PodcastShow -> formatEpisodeCount(totalEpisodes, true)

                else -> getLocalizedString(R.string.unknown_type)
            }


            is SearchResult.Station -> searchResult.nameSlogan
                ?: getLocalizedString(R.string.no_slogan_available)

            is SearchResult.Show -> getShowName(searchResult)
            is SearchResult.Episode, is SearchResult.PodcastEpisode -> joinWithSeparator(
                dot,
                date?.let { DateFormatter.dayOfMonthMonthAndYear(date, true) },
                getShowName(searchResult),
            )

            is SearchResult.PodcastShow -> formatEpisodeCount(totalEpisodes, false)
            else -> getLocalizedString(R.string.unknown_type)
        }


        // A result without a date gets Instant.MAX, so publishedAt is never null.
        return SearchResultViewData(
            searchResult = searchResult,
            isPlaying = currentPlayingId.value == searchResult.id,
            subtitle = subtitle,
            totalEpisodes = totalEpisodes,
            publishedAt = date ?: Instant.MAX
        )
    }

    /**
     * A null count gives an empty string, and the singular label is used only for exactly 1. For
     * 12 outside recent searches the text is "12 episodes dot brand", and recent searches add the
     * podcast label in front.
     */
    private fun formatEpisodeCount(totalEpisodes: Int?, inRecentSearches: Boolean): String {
        if (totalEpisodes == null) {
            return ""
        }

        val dot = getLocalizedString(R.string.dot_separator)
        val podcast = getLocalizedString(R.string.podcast)
        val brandName = getLocalizedString(R.string.bauer_media)
        val episode = if (totalEpisodes == 1) {
            getLocalizedString(R.string.subtitle_episode)
        } else {
            getLocalizedString(R.string.subtitle_episodes)
        }

        return if (inRecentSearches) {
            "$podcast $dot $totalEpisodes $episode $dot $brandName"
        } else {
            "$totalEpisodes $episode $dot $brandName"
        }
    }

    /**
     * Returns the first selected tag's type, or ALL when no tag is selected.
     */
    internal fun getSelectedTag(): SearchType {
        return _searchTags.value.firstOrNull { it.isSelected }?.type ?: SearchType.ALL
    }

    /**
     * Uses the station name when present, and otherwise the label for the result's type.
     */
    private fun getShowName(searchResult: SearchResult): String = when (searchResult) {
        is SearchResult.Show -> {
            searchResult.stationName ?: getLocalizedString(R.string.show)
        }

        is SearchResult.Episode -> {
            searchResult.stationName ?: getLocalizedString(R.string.episode)
        }

        is SearchResult.PodcastEpisode -> {
            searchResult.stationName ?: getLocalizedString(R.string.episode)
        }

        else -> getLocalizedString(R.string.unknown_type)
    }

    private fun getLocalizedString(resId: Int) = appContext.getString(resId)

    // Joins the non-null parts, separated by the given separator with a space on each side.
    private fun joinWithSeparator(separator: String, vararg parts: String?): String =
        parts.filterNotNull().joinToString(" $separator ")


    // region mutator functions
    fun onActiveChanged() {
        // Leaving the active state clears the query, which in turn resets the tags and the
        // results.
        _isActive.value = !_isActive.value
        if (!_isActive.value) onSearchQuery("")
    }

    fun onSearchQuery(query: String) {
        _searchQuery.value = query
        // An empty query selects ALL again and clears the results. The pipeline then resets the
        // page and ends any tag switch without running a search.
        if (query.isEmpty()) {
            _searchTags.value =
                _searchTags.value.map { if (it.type == SearchType.ALL) it.copy(isSelected = true) else it.copy(isSelected = false) }
            searchResult.value = null
        }
    }

    fun onTagClicked(searchTag: SearchTag) {
        // Clicking the tag that is already selected is ignored. Any other tag is unselected before
        // the click, so the toggle selects it and clears all the others.
        if (searchTag.isSelected)
            return
        // This is set before the tags change, so the debounce selector reads true and uses a delay
        // of 0.
        _isSwitchingTags.value = true
        _searchTags.value =
            _searchTags.value.map { if (it.type == searchTag.type) it.copy(isSelected = !it.isSelected) else it.copy(isSelected = false) }

    }

    fun onSeeAllClicked(type: SearchType) {
        val query = _searchQuery.value
        // Reports the current query and the chosen type to the event tracker before switching
        // tags.
        director.onSeeAllClicked(query, type)
        // See all switches to that type's tag, so the full paged list of the type shows.
        _searchTags.value.firstOrNull { it.type == type }?.let { onTagClicked(it) }
    }

    fun onClearClicked() {
        viewModelScope.launch {
            // Runs in viewModelScope, so the deletion is cancelled if the view model is cleared
            // first.
            searchRepo.deleteRecentSearches()
        }
    }

    fun onSearchResultClicked(searchResultViewData: SearchResultViewData) {
        viewModelScope.launch {
            // Hands the click and this view model to SearchResultClickJob, launched in
            // viewModelScope.
            SearchResultClickJob(searchResultViewData, this@SearchViewModel).run()
        }
    }

    /**
     * Clears the selected station. When [isError] is set, a snackbar tells the user that the
     * preferences were not updated.
     */
    fun onSheetDismissed(isError: Boolean) {
        _selectedStation.value = null
        if (isError)
            showSnackbar(Snackbar.Error(R.string.preferences_not_updated))
    }

    /**
     * The returned Job lets a caller wait for the save and playback request to finish.
     */
    fun submitStationSplit(station: Station, newSplit: Station.Split): Job =
        viewModelScope.launch {
            val currentSplit = station.splits.firstOrNull()
            // The split is stored under the first existing split's stationId, or under the
            // station's own id when the station has no splits.
            val stationId = currentSplit?.stationId ?: station.id
            val result = localStationRepo.setStationSplit(stationId, null, newSplit.stationId)
            result.exceptionOrNull()?.let {
                showSnackbar(Snackbar.Error(R.string.preferences_not_updated))
                _selectedStation.value = null
            }
            // On success the sheet closes and playback of the parent station id is requested.
            result.getOrNull()?.let {
                showSnackbar(Snackbar.Success(R.string.preferences_updated))
                _selectedStation.value = null
                playerController.requestPlayback(
                    station.id,
                    componentName = SuccessfulStationSplit,
                    rayoMediaType = RayoMediaType.RADIO
                )
            }

        }


    fun loadMoreResults() {
        // Does nothing until a search result exists.
        val totalPages = searchResult.value?.totalPages ?: return
        // Paging only happens under a specific tag, never under ALL. With totalPages 3 the page
        // goes from 1 to 2 to 3 and then stays, and each step makes the pipeline replace
        // searchResult with the new page.
        if (totalPages > searchResultsPage.value && getSelectedTag() != SearchType.ALL) {
            searchResultsPage.value++
        }
    }

    fun togglePostcodeSheet() {
        _showPostcodeSheet.value = !_showPostcodeSheet.value
    }

    fun resetNavigation() {
        _navigationEvent.value = null
    }


    companion object {
        /**
         * The initial tag state, in the order ALL, STATION, SHOW, PODCAST_SHOW, EPISODE, with only
         * ALL selected.
         */
        val defaultSearchTags = listOf(
            SearchTag(
                type = SearchType.ALL,
                isSelected = true,
            ),
            SearchTag(
                type = SearchType.STATION,
                isSelected = false,
            ),
            SearchTag(
                type = SearchType.SHOW,
                isSelected = false,
            ),
            SearchTag(
                type = SearchType.PODCAST_SHOW,
                isSelected = false,
            ),
            SearchTag(
                type = SearchType.EPISODE,
                isSelected = false,
            ),
        )

        /**
         * A fixed sample station and episode, shuffled once when the companion object is first
         * initialised.
         */
        val mockResults = listOf(
            SearchResult.Station(
                id = 0,
                type = SearchType.STATION,
                title = "Rock rock",
                imageUrl = "imageUrl",
                isPremium = false,
                isPremiumOnly = false,
                isPremiumEnabled = false,
            ),
            SearchResult.Episode(
                id = 1,
                type = SearchType.EPISODE,
                title = "Pop pop",
                imageUrl = "imageUrl",
                expiresAt = Instant.MAX,
                isPremium = false,
                stationName = "stationName",
                publishedAt = Instant.now()
            )
        ).shuffled()

        /**
         * Three sample recent searches wrapping a station, an episode and a show, with timestamps
         * taken when the companion object is initialised.
         */
        val mockRecentSearches = listOf(
            SearchResult.RecentSearch(
                timestamp = Instant.now(),
                searchResult = SearchResult.Station(
                    id = 0,
                    type = SearchType.STATION,
                    title = "Rock rock",
                    imageUrl = "imageUrl",
                    isPremium = false,
                    isPremiumOnly = false,
                    isPremiumEnabled = false,
                ),
            ),
            SearchResult.RecentSearch(
                timestamp = Instant.now(),
                searchResult = SearchResult.Episode(
                    id = 0,
                    type = SearchType.EPISODE,
                    title = "Rock rock",
                    imageUrl = "imageUrl",
                    expiresAt = Instant.MAX,
                    isPremium = false,
                    stationName = "stationName",
                    publishedAt = Instant.now()
                ),
            ),
            SearchResult.RecentSearch(
                timestamp = Instant.now(),
                searchResult =
                SearchResult.Show(
                    id = 0,
                    type = SearchType.SHOW,
                    title = "Rock rock",
                    imageUrl = "imageUrl",
                    expiresAt = Instant.MAX,
                    isPremium = false,
                    stationName = "stationName",
                    lastEpisodePublishedAt = Instant.now()
                ),
            ),
        )

        /**
         * A row ready for display. The subtitle is already localized, and isPlaying reflects
         * currentPlayingId at the time the row was built.
         */
        data class SearchResultViewData(
            val searchResult: SearchResult,
            val subtitle: String,
            val isPlaying: Boolean,
            val totalEpisodes: Int?,
            val publishedAt: Instant,
        )

        /**
         * One filter chip. copy changes its selection, and getSelectedTag reads the first selected
         * chip.
         */
        data class SearchTag(
            val type: SearchType,
            val isSelected: Boolean,
        )
    }
}
