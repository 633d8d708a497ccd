/*
 * Pages podcast shows from the repository into a lazy list of PodcastShowItem2 values. The first
 * load has no key. It fetches featured shows into one FeaturedPodcasts item and points to page 1.
 * Later loads fetch numbered pages, group the shows into rows, and take the next and previous keys
 * from response headers. The user's premium setting is read on every load, and a card is marked
 * premium only when both that setting and the show are premium.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.cyrolio.data.UserManager
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import app.model.PodcastShow
import app.podcast2.PodcastRepository

class PodcastsPagingSource(
    private val pageSize: Int,
    private val userManager: UserManager,
    private val podcastRepository: PodcastRepository
) : PagingSource<Int, PodcastShowItem2>() {

    companion object {
        const val PAGE_SIZE = 20
    }

    /**
     * Returns no key, so a refresh does not resume from the list's current position.
     */
    override fun getRefreshKey(state: PagingState<Int, PodcastShowItem2>): Int? =
        null

    private suspend fun loadFeaturedPodcasts(isPremiumEnabled: Boolean): LoadResult<Int, PodcastShowItem2> {
        val podcastResult: Result<List<PodcastShow>> = podcastRepository.getPodcastShows(
            isPremiumEnabled,
            true, null, null
        )
        return when (podcastResult) {
            is Result.Success -> {
                val data = podcastResult
                    .getOrDefault(emptyList())
                    .map { podcastShow ->
                        PodcastShowCardData(
                            showId = podcastShow.id,
                            title = podcastShow.title,
                            image = podcastShow.imageUrl,
                            isPremium = isPremiumEnabled && podcastShow.isPremium
                        )
                    }
                    .toList()
                // A single item with the fixed id -1 holds every featured card, and nextKey 1
                // makes the next load request page 1 of the regular list.
                LoadResult.Page(
                    data = listOf(
                        PodcastShowItem2.FeaturedPodcasts(
                            id = -1,
                            shows = data
                        )
                    ),
                    prevKey = null,
                    nextKey = 1
                )
            }

            else -> LoadResult.Error<Int, PodcastShowItem2>(
                podcastResult
                    .exceptionOrNull()
                    ?: RayoError.NetworkError.UnknownError()
            )
        }
    }

    private suspend fun loadPodcasts(
        currentPage: Int,
        isPremiumEnabled: Boolean
    ): LoadResult<Int, PodcastShowItem2> {
        val result: Result<List<PodcastShow>> = podcastRepository.getPodcastShows(
            isPremiumEnabled,
            false, currentPage,
            PAGE_SIZE
        )

        // A non-success result becomes an error, using the repository's exception or UnknownError
        // when it has none.
        if (result !is Result.Success) {
            return LoadResult.Error<Int, PodcastShowItem2>(
                result
                    .exceptionOrNull()
                    ?: RayoError.NetworkError.UnknownError()
            )
        }

        // Splits the page into rows of pageSize cards and keeps a shorter last row. Row ids start
        // at (currentPage - 1) * PAGE_SIZE, so on page 2 row 0 gets id 20.
        val data = result
            .getOrDefault(emptyList())
            .map { podcastShow ->
                PodcastShowCardData(
                    showId = podcastShow.id,
                    title = podcastShow.title,
                    image = podcastShow.imageUrl,
                    isPremium = isPremiumEnabled && podcastShow.isPremium
                )
            }
            .windowed(pageSize, pageSize, true)
            .mapIndexed { index, row ->
                PodcastShowItem2.PodcastShowRow(
                    id = (currentPage - 1) * PAGE_SIZE + index,
                    shows = row
                )
            }

        // A missing or non-numeric pagination header yields a null key, which ends paging in that
        // direction.
        return LoadResult.Page(
            data = data,
            nextKey = result.headers()["pagination-next"]?.toIntOrNull(),
            prevKey = result.headers()["pagination-prev"]?.toIntOrNull()
        )
    }

    /**
     * Any exception thrown here, including one from reading the premium setting, is returned as a
     * load error instead of propagating.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PodcastShowItem2> =
        try {
            val currentPage = params.key
            val isPremiumEnabled = userManager.isPremiumEnabled()
            if (currentPage == null) {
                loadFeaturedPodcasts(isPremiumEnabled)
            } else {
                loadPodcasts(currentPage, isPremiumEnabled)
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
}
