/*
 * Cold flow that turns an upstream of subscription lists into carousel sections by collecting that
 * upstream through a YourShowsCarouselCollector.
 */
package com.cyrolio.audio.ui.foryou

import com.cyrolio.data.db.entity.SubscriptionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps subscription entities to a YourShows carousel.
 */
internal class YourShowsMappedFlow(
    private val upstream: Flow<List<SubscriptionEntity>>,
) : Flow<ForYouSection.YourShowsCarousel?> {

    override suspend fun collect(collector: FlowCollector<ForYouSection.YourShowsCarousel?>) {
        // Each collect starts a new upstream collection.
        upstream.collect(YourShowsCarouselCollector(collector))
    }
}
