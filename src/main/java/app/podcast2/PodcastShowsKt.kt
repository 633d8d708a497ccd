/*
 * Calls getPodcastShows with the same arguments, defaulting includeHidden to false and limit and
 * offset to null.
 */
package app.podcast2

suspend fun PodcastRepository.getPodcastShows(refresh: kotlin.Boolean, includeHidden: kotlin.Boolean = false, limit: kotlin.Int? = null, offset: kotlin.Int? = null) = getPodcastShows(refresh, includeHidden, limit, offset)
