/*
 * Loads a grid's collection metadata and then its item list from the repository on the IO
 * dispatcher. If either load fails, the result is null. Each item that is a Collection3 gets a
 * cold flow. That flow fetches the item's metadata only when it is collected, so a caller can show
 * placeholders at once and fill them in later.
 */
package com.cyrolio.domain.usecase

import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.model.Collection3
import app.model.CollectionContent
import app.model.CollectionMetaData
import app.model.ContentRow
import app.podcast2.CollectionRepository

class GetGridMetaDataAndItemFlowsUseCase(
    private val collectionRepo: CollectionRepository,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend operator fun invoke(grid: ContentRow.Grid): Pair<CollectionMetaData, List<Flow<CollectionContent.CollectionMetadata?>>>? = withContext(dispatchers.io) {
        // This is awaited straight away, so the items are requested only after the metadata has
        // loaded successfully.
        val metaData = async { collectionRepo.getCollectionMetaData(grid.id) }
        val collectionMeta = when (val result = metaData.await()) {
            is Result.Failure -> return@withContext null
            is Result.Success -> result.value
        }

        val items = async { collectionRepo.getCollectionItems(grid.id) }
        val collectionItems = when (val result = items.await()) {
            is Result.Failure -> return@withContext null
            is Result.Success -> result.value
        }

        // Each flow starts with null, then emits the item's metadata, or null if it could not be loaded
        val flows = collectionItems
            .filterIsInstance<Collection3>()
            .map { collectionItem ->
                flow {
                    emit(null)
                    // Nothing runs until the flow is collected, and each new collection fetches
                    // again.
                    emit(
                        collectionRepo
                            .getCollectionMetaData(collectionItem.id)
                            .getOrNull()
                            ?.let(CollectionContent::CollectionMetadata)
                    )
                }
            }
        // Items that are not Collection3 get no flow, so the list can be shorter than
        // collectionItems.
        collectionMeta to flows
    }
}
