package app.podcast2

import com.cyrolio.domain.Result
import com.cyrolio.domain.player.Playable

import app.model.OnDemandEpisode
import app.model.ScheduleSlot

interface EpisodeRepository {
    suspend fun getEpisodesByShowId(tagId: Int): Result<List<OnDemandEpisode>>

    suspend fun getOnAirEpisode(stationId: Int): Result<ScheduleSlot>

    suspend fun getOnDemandEpisodeById(episodeId: Int): Result<OnDemandEpisode>

    /**
     * Yields an Integer id for the given episode id, wrapped in Result.
     */
    suspend fun getOnDemandLapiIdFromHelix(episodeId: Int): Result<Int>

    /**
     * Unlike the other lookups here, the playable episode is not wrapped in Result.
     */
    suspend fun getPlayableEpisode(onDemandEpisode: OnDemandEpisode): Playable.OnDemand
}
