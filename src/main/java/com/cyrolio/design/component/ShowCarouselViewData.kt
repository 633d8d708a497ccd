/*
 * Immutable carousel item values; the nullable title, images and elapsed time may be absent.
 */
package com.cyrolio.design.component

import kotlin.time.Duration

data class ShowCarouselViewData(
    val entityId: Int,
    val title: String?,
    val image: String?,
    val stationImage: String?,
    val timeSinceUpdate: Duration?,
    val isPremium: Boolean,
    val showType: String,
)
