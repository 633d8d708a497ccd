package com.cyrolio.data.repository

import app.podcast2.EpisodeRepository
import app.podcast2.FeatureFlagRepository
import app.podcast2.LapiShowRepository
import app.podcast2.PodcastRepository
import app.podcast2.SignOutListener
import app.podcast2.StationRepository
import app.podcast2.StationSplitRepository
import com.cyrolio.data.EventTracker
import com.cyrolio.data.UserManager
import com.cyrolio.data.db.AppDatabase
import com.cyrolio.data.db.entity.RecentSearchEntity
import com.cyrolio.data.network.search.SearchApi
import com.cyrolio.data.network.search.dto.SearchResultDTO
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.Result
import com.cyrolio.domain.model.SearchType
import java.time.Instant
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import results.SearchCollection
import search.SearchResult

/**
 * Paged search over stations, catch-up episodes and shows, podcasts and podcast episodes, and the
 * recent searches (results the user opened) kept in Room. Signing out forgets the recent searches.
 */
class SearchRepoImpl(
    private val searchApi: SearchApi,
    appDatabase: AppDatabase,
    private val eventTracker: EventTracker,
    regionRepo: RegionProvider,
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserManager,
    stationSplitRepository: StationSplitRepository,
    private val stationRepository: StationRepository,
    private val episodeRepository: EpisodeRepository,
    private val showRepository: LapiShowRepository,
    private val podcastRepository: PodcastRepository,
    featureFlagRepo: FeatureFlagRepository,
) : SignOutListener {

    private val dao = appDatabase.recentSearchesDao()
    private val regionCode = regionRepo.currentRegion.code

    suspend fun search(query: String, type: SearchType, page: Int): Result<SearchCollection> = withContext(dispatchers.io) {
        val premium = userManager.isPremiumEnabled()
        val entityTypes = if (type == SearchType.ALL) null else listOf(type.entityType)
        when (val response = searchApi.getSearchQuery(regionCode, query, page, PAGE_SIZE, entityTypes, if (premium) 1 else 0)) {
            is Result.Failure -> Result.failure(response.exception)
            is Result.Success -> {
                eventTracker.onSearchSuccess(query, type, page)
                val results = response.value.results.map { async { it.toSearchResult(premium) } }.awaitAll()
                val meta = response.value.meta.page
                Result.success(SearchCollection(results, meta.current, meta.totalResults, meta.totalPages), response.headers)
            }
        }
    }

    /** Station name, dates and premium state come from the content repositories; a failed lookup leaves them empty. */
    private suspend fun SearchResultDTO.toSearchResult(premium: Boolean): SearchResult {
        val type = SearchType.entries.firstOrNull { it.entityType == entityType } ?: SearchType.UNKNOWN
        val expires = expiresAt ?: Instant.MAX
        val stationName = stationCodes?.firstOrNull()?.let { stationRepository.getStation(it).getOrNull()?.name }
        return when (type) {
            SearchType.STATION -> SearchResult.Station(entityId, type, name, imageUrl, isPremium = isPremiumOnly,
                isPremiumOnly = isPremiumOnly, isPremiumEnabled = premium)
            SearchType.EPISODE -> SearchResult.Episode(entityId, type, name, imageUrl, expires, isPremiumOnly, stationName,
                episodeRepository.getOnDemandEpisodeById(entityId).getOrNull()?.airedDate)
            SearchType.SHOW -> SearchResult.Show(entityId, type, name, imageUrl, expires, isPremiumOnly, stationName,
                showRepository.getLapiShow(entityId).getOrNull()?.lastEpisodePublishedAt)
            SearchType.PODCAST_SHOW -> SearchResult.PodcastShow(entityId, type, name, imageUrl, expires, isPremiumOnly, stationName,
                podcastRepository.getPodcastShow(entityId, premium).getOrNull()?.lastEpisodePublishedAt)
            SearchType.PODCAST_EPISODE -> SearchResult.PodcastEpisode(entityId, type, name, imageUrl, expires, isPremiumOnly, stationName,
                podcastRepository.getPodcastEpisode(entityId, premium).getOrNull()?.publishDate)
            else -> SearchResult.Unknown(entityId, type, name, imageUrl, expires, isPremiumOnly)
        }
    }

    /** The latest opened results, newest first. */
    fun getRecentSearches(): Flow<List<SearchResult.RecentSearch>> =
        dao.getRecentSearchesFlow(RECENT_SEARCHES_LIMIT).map { entities ->
            entities.map { SearchResult.RecentSearch(it.timestamp, it.toSearchResult()) }
        }

    private fun RecentSearchEntity.toSearchResult(): SearchResult = when (searchType) {
        SearchType.STATION -> SearchResult.Station(id, searchType, title, imageUrl, isPremiumOnly, isPremiumOnly = isPremiumOnly,
            isPremiumEnabled = isPremiumEnabled, expiresAt = expiresAt)
        SearchType.EPISODE -> SearchResult.Episode(id, searchType, title, imageUrl, expiresAt, isPremiumOnly, stationName, null)
        SearchType.SHOW -> SearchResult.Show(id, searchType, title, imageUrl, expiresAt, isPremiumOnly, stationName, null)
        SearchType.PODCAST_SHOW -> SearchResult.PodcastShow(id, searchType, title, imageUrl, expiresAt, isPremiumOnly, stationName, null)
        SearchType.PODCAST_EPISODE -> SearchResult.PodcastEpisode(id, searchType, title, imageUrl, expiresAt, isPremiumOnly, stationName, null)
        else -> SearchResult.Unknown(id, searchType, title, imageUrl, expiresAt, isPremiumOnly)
    }

    private suspend fun remember(result: SearchResult) = withContext(dispatchers.io) {
        val stationName = when (result) {
            is SearchResult.Episode -> result.stationName
            is SearchResult.Show -> result.stationName
            is SearchResult.PodcastShow -> result.stationName
            is SearchResult.PodcastEpisode -> result.stationName
            else -> null
        }
        dao.upsert(RecentSearchEntity(result.id, result.type, result.title, result.imageUrl, result.isPremium,
            (result as? SearchResult.Station)?.isPremiumEnabled ?: false, result.expiresAt, Instant.now(), stationName))
    }

    suspend fun onSearchResultClicked(searchResult: SearchResult, searchQuery: String, searchResultCount: Int, selectedTab: SearchType) {
        remember(searchResult)
        eventTracker.onSearchResultClicked(searchResult, searchQuery, searchResultCount, selectedTab)
    }

    /** Opening a recent search again moves it to the top. */
    suspend fun onRecentSearchResultClicked(result: SearchResult.RecentSearch) {
        remember(result.searchResult)
        eventTracker.onRecentSearchResultClicked(result.searchResult)
    }

    suspend fun deleteRecentSearches() = withContext(dispatchers.io) { dao.deleteAll() }

    override suspend fun onSignedOut() {
        deleteRecentSearches()
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val RECENT_SEARCHES_LIMIT = 10
    }
}
