/*
 * Turns each emitted list of subscriptions into a carousel section for the downstream collector,
 * giving one emission out for each list in. Each entity becomes a ShowCarouselViewData, and an
 * empty list emits null rather than an empty carousel.
 */
package com.cyrolio.audio.ui.foryou

import com.cyrolio.data.db.entity.SubscriptionEntity
import com.cyrolio.design.component.ShowCarouselViewData
import kotlinx.coroutines.flow.FlowCollector
import app.util2.DateFormatter
import java.time.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * FlowCollector that maps a list of SubscriptionEntity items to
 * ForYouSection.YourShowsCarousel, or null when the list is empty, then emits downstream.
 */
internal class YourShowsCarouselCollector(
    private val downstream: FlowCollector<ForYouSection.YourShowsCarousel?>,
) : FlowCollector<List<SubscriptionEntity>> {

    override suspend fun emit(value: List<SubscriptionEntity>) {
        val carouselItems = value.map { entity ->
            ShowCarouselViewData(
                entityId = entity.entityId,
                title = entity.title,
                image = entity.image,
                stationImage = entity.stationImage,
                timeSinceUpdate = entity.updatedAt?.let { updatedAt ->
                    val epochSeconds = with(DateFormatter) { Instant.now().minus(updatedAt) }
                    // The DateFormatter minus result is read as whole seconds. A null updatedAt
                    // leaves timeSinceUpdate null.
                    epochSeconds.toDuration(DurationUnit.SECONDS)
                },
                isPremium = entity.isPremium,
                showType = entity.entityType,
            )
        }
        // Example: zero subscriptions give null, and three give a carousel of three items in list
        // order.
        val carousel = if (carouselItems.isNotEmpty()) {
            ForYouSection.YourShowsCarousel(carouselItems)
        } else {
            null
        }
        downstream.emit(carousel)
    }
}
