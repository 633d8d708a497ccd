package app.podcast2

import com.cyrolio.domain.Result
import com.cyrolio.domain.player.Playable

import app.model.PodcastEpisode
import app.model.PodcastShow

interface PodcastRepository {
    suspend fun getPlayableEpisode(episode: PodcastEpisode): Playable.PodcastEpisode

    suspend fun getPodcastEpisode(episodeId: Int, includeSpanish: Boolean): Result<PodcastEpisode>

    /**
     * page selects one page of episodes for the tag and channel pair. includeSpanish appears on
     * every lookup except getPlayableEpisode.
     */
    suspend fun getPodcastEpisodes(tagId: Int, channelId: Int, page: Int, includeSpanish: Boolean): Result<List<PodcastEpisode>>

    suspend fun getPodcastShow(tagId: Int, includeSpanish: Boolean): Result<PodcastShow>

    /**
     * limit and page are Integer, so either may be null.
     */
    suspend fun getPodcastShows(withStats: Boolean, includeSpanish: Boolean, limit: Int?, page: Int?): Result<List<PodcastShow>>
}
