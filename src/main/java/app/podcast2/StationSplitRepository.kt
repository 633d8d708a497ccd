package app.podcast2

import com.cyrolio.domain.Result
import com.cyrolio.domain.model.StationId

import app.model.StationSplit

interface StationSplitRepository {
    companion object {
        /**
         * Fixed set of three station ids, built once when the class loads.
         */
        val splitStations: Set<StationId> = setOf(StationId.GREATEST_HITS_RADIO, StationId.HITS_RADIO, StationId.CLYDE_1)
    }

    suspend fun getLocalStations(location: String): Result<List<String>>

    suspend fun getNearbyStations(latitude: String, longitude: String): Result<List<String>>

    suspend fun getPlayableStationId(stationId: Int): Result<Int>

    /**
     * Returns the split directly, without a Result wrapper; null when none is selected.
     */
    suspend fun getSelectedSplit(stationId: Int): StationSplit?

    suspend fun getStationSplits(): Result<List<StationSplit>>

    /**
     * currentSplitId is an Integer and may be null, while splitId and stationId are plain ints.
     */
    suspend fun setStationSplit(splitId: Int, currentSplitId: Int?, stationId: Int): Result<Int>
}
