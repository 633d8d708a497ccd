/*
 * Handles a station-split repository: station lookups go to the listen API, and split preferences
 * are stored as "split_preference" subscriptions on the app API and mirrored into a local table.
 * Each successful subscription fetch or post is written to that table through
 * updateLocalSplitPreference. getSelectedSplit and getPlayableStationId read only the local table,
 * so a split is known locally only after getStationSplits or setStationSplit has succeeded at
 * least once.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.db.AppDatabase
import com.cyrolio.data.db.entity.StationSplitEntity
import com.cyrolio.data.network.appapi.AppApi
import com.cyrolio.data.network.appapi.dto.SubscriptionsRequestDTO
import com.cyrolio.data.network.appapi.dto.SubscriptionsResponseDTO
import com.cyrolio.data.network.lapi.ListenApi
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import com.cyrolio.domain.successOrFailure
import app.model.StationSplit
import app.model.getIds
import app.podcast2.StationSplitRepository

class LocalStationRepoImpl(
    regionRepo: RegionProvider,
    db: AppDatabase,
    private val listenApi: ListenApi,
    private val appApi: AppApi,
) : StationSplitRepository {

    /**
     * The region is read once when the repository is built, so getLocalStations keeps using that
     * region code for the lifetime of this instance.
     */
    private val region = regionRepo.getCurrentRegion()
    private val stationSplitDao = db.stationSplitDao()

    override suspend fun getLocalStations(query: String): Result<List<String>> {
        return listenApi.getLocalStations(region.code, query)
    }

    override suspend fun getNearbyStations(
        latitude: String,
        longitude: String,
    ): Result<List<String>> {
        return listenApi.getNearbyStations(latitude, longitude)
    }

    /**
     * IDs outside the known split stations pass straight through. Split stations resolve to the
     * locally stored split ID, with a RequirementNotMet error supplied for when no local row
     * exists.
     */
    override suspend fun getPlayableStationId(stationId: Int): Result<Int> {
        // Not a split station — return original ID unchanged
        if (stationId !in StationSplitRepository.splitStations.getIds()) {
            return Result.success(stationId)
        }
        val stationSplit = getSelectedSplit(stationId)
        return stationSplit?.selectedStationSplitId.successOrFailure(
            RayoError.InternalError.RequirementNotMet("No split selected")
        )
    }

    override suspend fun getSelectedSplit(baseStationId: Int): StationSplit? {
        return stationSplitDao.getSplitByBaseId(baseStationId)?.let {
            StationSplit(
                baseStationId = it.baseId,
                selectedStationSplitId = it.splitId,
            )
        }
    }

    override suspend fun getStationSplits(): Result<List<StationSplit>> {
        // The apply block syncs the local table only when the call succeeded, and it returns the
        // same Result so that the mapping below still sees failures.
        return appApi.getSubscriptions("split_preference").apply {
            getOrNull()?.let { updateLocalSplitPreference(it) }
        }.map { subscriptions ->
            subscriptions.data.mapNotNull { item ->
                val splitId = item.value?.toIntOrNull() ?: return@mapNotNull null
                val stationMetadata = item.entityMetadata.firstOrNull {
                    it.entityType == "station"
                } ?: return@mapNotNull null
                StationSplit(
                    baseStationId = splitId,
                    selectedStationSplitId = stationMetadata.entityId,
                )
            }
        }
    }

    override suspend fun setStationSplit(
        baseStationId: Int,
        subscriptionId: Int?,
        splitId: Int
    ): Result<Int> {
        val request = SubscriptionsRequestDTO(
            "rayo_app",
            value = baseStationId.toString(),
            type = "split_preference",
            entityMetadata = listOf(
                SubscriptionsRequestDTO.SubscriptionMetadata(
                    entityId = splitId,
                    entityType = "station",
                )
            ),
        )

        // The prior subscription is deleted before posting, but its Result is ignored, so the post
        // still runs if the delete fails.
        subscriptionId?.let {
            appApi.deleteSubscriptions(
                entityType = "split_preference",
                id = it,
                value = baseStationId.toString(),
            )
        }

        // The success value is the number of subscriptions in the response, not a subscription or
        // station ID.
        return appApi.postSubscriptions(request).apply {
            getOrNull()?.let { updateLocalSplitPreference(it) }
        }.map { it.data.size }

    }

    /**
     * Sync server subscriptions → local database.
     * Called after every successful network subscription fetch or POST.
     */
    private suspend fun updateLocalSplitPreference(subscriptions: SubscriptionsResponseDTO) {
        // Sorting first means the comparator alone decides which of several subscriptions for the
        // same base station reaches the database.
        subscriptions.data
            // Deduplicate on the station value — keeps the first one after sorting
            .sortedWith(SubscriptionExpiryComparator(0))
            .distinctBy { it.value }
            // Map network DTO to database entity — skip any item we can't parse cleanly
            .mapNotNull { item ->
                val baseStationId = item.value?.toIntOrNull() ?: return@mapNotNull null
                val splitId = item.entityMetadata
                    .firstOrNull { it.entityType == "station" }
                    ?.entityId ?: return@mapNotNull null

                StationSplitEntity(
                    baseId = baseStationId,
                    splitId = splitId,
                )
            }
            .also { stationSplits ->
                stationSplitDao.upsert(stationSplits)
            }
    }
}
