package com.cyrolio.audio.ui.podcasts

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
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

    private val columns = MutableStateFlow(0)

    @OptIn(ExperimentalCoroutinesApi::class)
    val podcastShows = columns.filter { it > 0 }.transformLatest {
        emitAll(podcastShowsPagingItems)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private val podcastShowsPagingItems by lazy {
        PagingItemsMapFlow(podcastRepo.getPodcastShows())
    }

    /**
     * Non-positive counts are stored but filtered out; repeating the current value emits nothing,
     * since StateFlow skips equal values.
     */
    fun setColumns(columns: Int) {
        this.columns.value = columns
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val loadingPodcastShows = columns
        .filter { it > 0 }
        .transformLatest {
            // Placeholder layout is a header, ten featured cards, a header, then four rows sized
            // by the column count, so 3 columns gives 12 row cards.
            emitAll(
                flowOf(
                    PagingData.from(
                        listOf(
                            PodcastShowItem.PodcastShowHeader(-1338),
                            PodcastShowItem.FeaturedPodcasts(
                                -1339,
                                PodcastShowCardData.listOfLoading(10)
                            ),
                            PodcastShowItem.PodcastShowHeader(-1340),
                            PodcastShowItem.PodcastShowRow(
                                -1341,
                                PodcastShowCardData.listOfLoading(columns.value)
                            ),
                            PodcastShowItem.PodcastShowRow(
                                -1342,
                                PodcastShowCardData.listOfLoading(columns.value)
                            ),
                            PodcastShowItem.PodcastShowRow(
                                -1343,
                                PodcastShowCardData.listOfLoading(columns.value)
                            ),
                            PodcastShowItem.PodcastShowRow(
                                -1344,
                                PodcastShowCardData.listOfLoading(columns.value)
                            )
                        )
                    )
                )
            )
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
