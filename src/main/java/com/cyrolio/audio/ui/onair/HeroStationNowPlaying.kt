/*
 * Carries a station, two text lines and an optional image for display.
 */
package com.cyrolio.audio.ui.onair

import app.model.Station

data class HeroStationNowPlaying(
    val station: Station,
    val isExploreStation: Boolean,
    val firstLine: String,
    val secondLine: String,
    val imageUrl: String?,
)
