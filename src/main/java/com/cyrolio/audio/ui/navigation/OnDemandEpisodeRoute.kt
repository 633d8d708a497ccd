/*
 * Singleton nested route with episodeId carried as a query argument; createRoute fills it, so 42
 * gives episode?episodeId=42.
 */
package com.cyrolio.audio.ui.navigation

object OnDemandEpisodeRoute : NestedRoute("episode?episodeId={episodeId}") {
  fun createRoute(episodeId: Int) = "episode?episodeId=$episodeId"

  override fun equals(other: Any?): Boolean = this === other || other is OnDemandEpisodeRoute

  override fun hashCode(): Int = 1385280583

  override fun toString(): String = "OnDemandEpisode"
}
