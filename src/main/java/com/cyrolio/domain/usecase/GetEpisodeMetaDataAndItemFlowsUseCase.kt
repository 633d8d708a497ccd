/*
 * Loads a collection's metadata, then its episode ids, on the IO dispatcher, and maps each id to a
 * per-episode flow from GetEpisodeAndImageFlowUseCase. A failure in either lookup makes the whole
 * call return null.
 */
package com.cyrolio.domain.usecase

import app.model.CollectionContent.CollectionEpisode
import app.model.CollectionMetaData
import app.podcast2.CollectionRepository
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class GetEpisodeMetaDataAndItemFlowsUseCase(
    private val collectionRepo: CollectionRepository,
    private val getEpisodeAndImageFlowUseCase: GetEpisodeAndImageFlowUseCase,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend operator fun invoke(
        id: Int,
        maxEpisodes: Int,
    ): Pair<CollectionMetaData, List<Flow<CollectionEpisode?>>>? =
        withContext(dispatchers.io) {
            val dataDeferred = async { collectionRepo.getCollectionMetaData(id) }
            val data =
                when (val r = dataDeferred.await()) {
                    is Result.Success -> r.value
                    is Result.Failure -> return@withContext null
                }

            // This runs only after the metadata is awaited, because its sortBy is needed for the
            // id query, so the two async calls never overlap.
            val itemIdsResult =
                async {
                    collectionRepo.getCollectionOfEpisodeIds(
                        id,
                        maxEpisodes, // max number of items in collection
                        data.sortBy,
                    )
                }

            return@withContext Pair(
                data,
                when (val r = itemIdsResult.await()) {
                    is Result.Success -> r.value.map { getEpisodeAndImageFlowUseCase(it) }
                    is Result.Failure -> return@withContext null
                },
            )
        }
}
