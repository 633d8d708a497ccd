/*
 * Loads one podcast's episodes for Paging 3 in pages of 20, starting from page 1. Each load
 * fetches a page using the user's current premium flag and takes the neighbouring page numbers
 * from the response headers. It returns either a page, or LoadResult.Error when the repository
 * fails or the page cannot be built.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyrolio.data.UserManager
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import app.podcast2.PodcastRepository
import app.model.PodcastEpisode

class PodcastEpisodesPagingSource(
    private val userManager: UserManager,
    private val podcastRepo: PodcastRepository,
    private val podcastId: Int
) : PagingSource<Int, PodcastEpisode>() {

    /**
     * Returning null makes a refresh restart from page 1 instead of near the last viewed position.
     */
    override fun getRefreshKey(state: PagingState<Int, PodcastEpisode>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PodcastEpisode> {
        val page = params.key ?: 1
        val isPremiumUser = userManager.isPremiumEnabled()
        
        // 1. Calls the PodcastRepository
        val result = podcastRepo.getPodcastEpisodes(
            podcastId,
            page,
            PAGE_SIZE,
            isPremiumUser
        )

        // 2. Extract the pagination keys from the response headers
        val prev = result.headers()["pagination-prev"]?.toIntOrNull()
        // A missing or non-numeric header gives null, which tells Paging there is no page on that
        // side; for example, an absent pagination-next header ends the list.
        val next = result.headers()["pagination-next"]?.toIntOrNull()

        // 3. Map the internal Result to what Paging 3 expects
        val mapped: Result<LoadResult.Page<Int, PodcastEpisode>> = when (result) {
            is Result.Failure -> Result.failure(result.error)
            is Result.Success -> {
                val loaded = runCatching {
                    LoadResult.Page(data = result.data, prevKey = prev, nextKey = next)
                }.getOrNull()
                if (loaded != null) {
                    Result.success(loaded, result.headers)
                } else {
                    Result.failure(
                        RayoError.NetworkError.MappingError("Failed to transform: ${result.data}")
                    )
                }
            }
        }
        // Unwraps the intermediate Result so that both failure paths come out as a single
        // LoadResult.Error.
        return when (mapped) {
            is Result.Failure -> LoadResult.Error(mapped.error)
            is Result.Success -> mapped.data
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
