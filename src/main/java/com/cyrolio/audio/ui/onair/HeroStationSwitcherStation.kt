/*
 * Pairs a station with a flag marking the explore entry.
 */
package com.cyrolio.audio.ui.onair

import app.model.Station

data class HeroStationSwitcherStation(
    val station: Station,
    val isExploreStation: Boolean,
)
