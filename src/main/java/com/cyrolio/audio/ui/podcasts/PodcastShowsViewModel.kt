/*
 * Serves the paged podcast show list and a placeholder list, and both stay silent until setColumns
 * stores a positive column count. The pager's factory reads that count and remembers the source it
 * built. A column change invalidates that source, so the pager rebuilds with the new count. Show
 * taps are tracked, then passed to a navigation callback.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cyrolio.data.EventTracker
import com.cyrolio.data.UserManager
import com.cyrolio.domain.OriginLocation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import app.podcast2.PodcastRepository

class PodcastShowsViewModel(
    private val userManager: UserManager,
    private val podcastRepo: PodcastRepository,
    private val director: EventTracker
) : ViewModel() {

    /**
     * Column count per row. 0 means not yet known, and the flows below drop any value that is not
     * positive.
     */
    private val columns = MutableStateFlow(0)

    /**
     * Set by the pager factory and read in setColumns.
     */
    @Volatile
    private var currentSource: PodcastsPagingSource? = null

    @OptIn(ExperimentalCoroutinesApi::class)
    val podcastShows = columns.filter { it > 0 }.transformLatest {
        emitAll(podcastShowsPagingItems)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val podcastShowsPagingItems by lazy {
        PagingItemsMapFlow(
            Pager(PagingConfig(pageSize = 20)) { PodcastsPagingSource(columns.value, userManager, podcastRepo).also { currentSource = it } }.flow
        ).cachedIn(viewModelScope)
    }

    fun setColumns(columns: Int) {
        // Computed before storing. Going from 3 to 4 invalidates, while 4 to 4 or 4 to 0 does not.
        // Non-positive values are still stored but filtered out downstream.
        val changed = columns > 0 && columns != this.columns.value
        this.columns.value = columns
        if (changed) currentSource?.invalidate()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val loadingPodcastShows = columns
        .filter { it > 0 }
        .transformLatest {
            // Emits one static snapshot: a header, a featured row of 10 loading cards, a second
            // header, and four rows each holding as many loading cards as there are columns.
            emitAll(
                flowOf(
                    PagingData.from(
                        listOf(
                            PodcastShowItem2.PodcastShowHeader(-1338),
                            PodcastShowItem2.FeaturedPodcasts(
                                -1339,
                                PodcastShowCardData.listOfLoading(10)
                            ),
                            PodcastShowItem2.PodcastShowHeader(-1340),
                            PodcastShowItem2.PodcastShowRow(
                                -1341,
                                PodcastShowCardData.listOfLoading(columns.value)
                            ),
                            PodcastShowItem2.PodcastShowRow(
                                -1342,
                                PodcastShowCardData.listOfLoading(columns.value)
                            ),
                            PodcastShowItem2.PodcastShowRow(
                                -1343,
                                PodcastShowCardData.listOfLoading(columns.value)
                            ),
                            PodcastShowItem2.PodcastShowRow(
                                -1344,
                                PodcastShowCardData.listOfLoading(columns.value)
                            )
                        )
                    )
                )
            )
        }



    /**
     * Loading placeholders open nothing; a real show is tracked, then opened by its id.
     */
    fun onShowSelected(show: PodcastShowCardData, isFeatured: Boolean, navigateToPodcast: (String) -> Unit) {
        if (show.showId == PodcastShowCardData.PODCAST_LOADING_ID) return
        // The origin sent to tracking depends on whether the card came from the featured row.
        trackNavigation(show, if (isFeatured) OriginLocation.PODCASTS_FEATURED else OriginLocation.PODCASTS_ALL)
        navigateToPodcast(show.showId.toString())
    }

    fun trackNavigation(podcastCardData: PodcastShowCardData, from: OriginLocation) {
        director.onViewContent("podcast",
            from,
            podcastCardData.showId.toString(),
            podcastCardData.title,
            "",
            ""
        )
    }

}
