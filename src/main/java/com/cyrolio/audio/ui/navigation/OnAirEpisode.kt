/*
 * Episode route whose createRoute fills the stationId placeholder, e.g. 7 gives
 * "episode?stationId=7".
 */
package com.cyrolio.audio.ui.navigation

data object OnAirEpisode : NestedRoute("episode?stationId={stationId}") {
    fun createRoute(stationId: Int) = "episode?stationId=$stationId"
}
