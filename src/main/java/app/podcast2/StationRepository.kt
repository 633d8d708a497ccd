package app.podcast2

import com.cyrolio.domain.Result
import com.cyrolio.domain.player.Playable

import app.model.Station
import nowplaying.NowPlayingInfo

interface StationRepository {
    /**
     * Now-playing info is returned directly, not wrapped in Result.
     */
    suspend fun getNowPlayingEvent(stationId: Int, source: String): NowPlayingInfo

    suspend fun getPlayableStation(station: Station): Result<Playable.Station>

    /**
     * Two overloads: this one takes a numeric id plus a restricted flag, and the other takes a
     * string identifier and has no restricted flag.
     */
    suspend fun getStation(stationId: Int, includeRestricted: Boolean = true): Result<Station>

    suspend fun getStation(identifier: String): Result<Station>

    suspend fun getStations(includeRestricted: Boolean = false): Result<List<Station>>

    /**
     * matchAll decides how the set of tag ids is combined when selecting stations.
     */
    suspend fun getStationsIdsForTagId(tagIds: Set<Int>, matchAll: Boolean, includeRestricted: Boolean): Result<List<Int>>
}
