/*
 * Builds an ordered, optionally capped list of show-episode ids for a collection. The sort order
 * comes from the caller or, when that is null, from an extra getCollection call. Items of type
 * catch_up_episode are then fetched, sorted by the repository and mapped to their
 * referenceShowEpisodeId. An API failure from either call returns at once as a Failure carrying
 * its exception.
 */
package com.cyrolio.data.repository

import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result

internal suspend fun collectionOfEpisodeIds(
    repo: CollectionRepoImpl,
    sortBy: String?,
    collectionId: Int,
    maxEpisodes: Int?
): Result<List<Int>> {
    // Without an explicit sort order, fall back to the collection's own one
    val sortingBy = sortBy ?: when (val collection = repo.api.getCollection(repo.token, collectionId)) {
        is Result.Failure -> return Result.failure(collection.exception)
        is Result.Success -> collection.value.sortBy
    }
    return when (val episodeIds = repo.api.getCollectionItems(repo.token, collectionId, "catch_up_episode")) {
        is Result.Failure -> Result.failure(episodeIds.exception)
        is Result.Success -> {
            // Any exception from sorting or mapping turns into null here and is reported as a
            // MappingError instead of propagating.
            val mappedItems = runCatching {
                // Items without a catchUpEpisode are dropped after sorting, and a null maxEpisodes
                // keeps every id: for 10 items and maxEpisodes 3, the first 3 ids remain.
                repo.sortEpisodeCollection(episodeIds.value, sortingBy)
                    .mapNotNull { it.catchUpEpisode?.referenceShowEpisodeId }
                    .take(maxEpisodes ?: episodeIds.value.size)
            }.getOrNull()
            // The success result keeps the headers of the items response.
            if (mappedItems != null) Result.success(mappedItems, episodeIds.headers)
            else Result.failure(RayoError.NetworkError.MappingError("Failed to transform: ${episodeIds.value}"))
        }
    }
}
