/*
 * Works out which station to play, tells the playback provider a request has started, then fetches
 * a playable form of that station and hands it to the provider. Station ids listed in
 * LocalStationRepo.splitIds are swapped for the locally selected split's station, which is looked
 * up fresh in the repository. Resolution comes before onNewRequestInitiated, so the provider is
 * told the id of the resolved station.
 */
package com.cyrolio.domain.usecase

import com.cyrolio.domain.ComponentName
import com.cyrolio.domain.NetworkChecker
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import app.model.Station
import playback.PlaybackProvider
import repository.LocalStationRepo
import repository.StationRepo

public class PlayStationUseCase(
    private val stationRepo: StationRepo,
    private val localStationRepo: LocalStationRepo,
    private val playbackProvider: PlaybackProvider,
    private val networkChecker: NetworkChecker
) {
    public suspend operator fun invoke(
        station: Station,
        componentName: ComponentName
    ): Result<Unit> {
        // The station passed in is used as is unless its id is one of the split ids.
        val actualStation = if (station.id in LocalStationRepo.splitIds) {
            when (val split = localStationRepo.getSelectedSplit(station.id)) {
                // If no split is selected, the call fails here before the provider hears of any
                // request.
                null -> return Result.failure(
                    RayoError.InternalError.RequirementNotMet(
                        "No split station selected"
                    )
                )
                else -> {
                    // useCache = false skips any cached copy of the split's station.
                    when (val stationResult = stationRepo.getStation(split.stationId, useCache = false)) {
                        is Result.Success -> stationResult.data
                        is Result.Failure -> {
                            playbackProvider.onRequestFailed(
                                stationResult.error
                            )
                            return Result.failure(stationResult.error)
                        }
                    }
                }
            }
        } else {
            station
        }
        playbackProvider.onNewRequestInitiated(
            stationId = actualStation.id,
            requester = componentName
        )

        if (!networkChecker.hasConnection) {
            // Waits one second before reporting the offline failure.
            delay(1000)
            playbackProvider.onRequestFailed()
            return Result.failure(
                RayoError.NetworkError.OfflineError(null)
            )
        }
        // If the playable-station lookup runs past 10 seconds, this yields null, and the run block
        // below reports a timeout.
        withTimeoutOrNull(timeMillis = 10_000) {
            stationRepo.getPlayableStation(
                station = actualStation,
            ).onSuccess { playableStation ->
                playbackProvider.requestPlayback(playableStation)
            }.onFailure { error ->
                playbackProvider.onRequestFailed(error)
            }
        } ?: run {
            val error = RayoError.PlaybackError("Time out")
            playbackProvider.onRequestFailed(error = error)
            return Result.failure(error)
        }
        return Result.success(Unit)
    }
}
