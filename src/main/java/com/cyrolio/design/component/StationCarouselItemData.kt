/*
 * Holds what one station tile shows, along with the click callback that the tile runs.
 */
package com.cyrolio.design.component

data class StationCarouselItemData(
    val stationId: Int,
    val image: String?,
    val station: String,
    val isPlaying: Boolean,
    val isPremium: Boolean,
    val onClick: () -> Unit,
)
