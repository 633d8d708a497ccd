/*
 * Re-emits each paging snapshot from the wrapped flow with section headers added. A
 * recommended-podcasts header is put first, and an all-podcasts header follows every
 * featured-podcasts item.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import androidx.paging.insertSeparators
import com.cyrolio.audio.StringRes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagingItemsMapFlow(
    private val flow: Flow<PagingData<PodcastShowItem2>>
) : Flow<PagingData<PodcastShowItem2>> {
    override suspend fun collect(collector: FlowCollector<PagingData<PodcastShowItem2>>) {
        flow.collect { paging ->
            val header =
                paging.insertHeaderItem(item = PodcastShowItem2.PodcastShowHeader(StringRes.recommended_podcasts))
            // Puts the "all podcasts" header right after the featured podcasts
            val separated = header.insertSeparators { before, after ->
                return@insertSeparators when {
                    // Only the item before each gap is checked, whatever follows it. Every other
                    // gap gets no separator, including the one after the leading header.
                    before is PodcastShowItem2.FeaturedPodcasts -> {
                        PodcastShowItem2.PodcastShowHeader(StringRes.all_podcasts)
                    }
                    else -> null
                }
            }
            collector.emit(separated)
        }
    }
}
