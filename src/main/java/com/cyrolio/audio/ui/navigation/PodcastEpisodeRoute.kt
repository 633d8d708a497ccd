/*
 * Singleton nested route for a podcast episode; createRoute puts the Int id in the query, so 7
 * gives podcastEpisode?podcastEpisodeId=7.
 */
package com.cyrolio.audio.ui.navigation

object PodcastEpisodeRoute : NestedRoute("podcastEpisode?podcastEpisodeId={podcastEpisodeId}") {
  fun createRoute(podcastEpisodeId: Int) = "podcastEpisode?podcastEpisodeId=$podcastEpisodeId"

  override fun equals(other: Any?): Boolean = this === other || other is PodcastEpisodeRoute

  override fun hashCode(): Int = -1628833567

  override fun toString(): String = "PodcastEpisode"
}
