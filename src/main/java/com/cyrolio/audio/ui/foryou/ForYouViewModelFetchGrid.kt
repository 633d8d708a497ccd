/*
 * Turns a grid block into a flow of grid sections. It emits a loading state, then a grid holding
 * one loading card per item flow. Finally it emits grids whose cards follow the combined item
 * metadata, in the same order as the item flows.
 */
package com.cyrolio.audio.ui.foryou

import app.model.CollectionContent
import com.cyrolio.design.component.GridCollectionCardData
import com.cyrolio.design.component.GridCollectionViewData
import com.cyrolio.design.util.wrapInUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.listOfLoading
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.model.ContentRow

internal fun combinedGridFlow(
    grid: GridCollectionViewData,
    flows: Array<Flow<CollectionContent.CollectionMetadata?>>
): Flow<ForYouSection.CollectionGrid> {
    // Each emission rebuilds every card from the latest value of each item flow, so one changed
    // item rebuilds the whole grid.
    return combine(*flows) { metadataArray ->
        val updatedContent = metadataArray.map { metadata ->
            metadata?.let {
                val data = it.metadata
                GridCollectionCardData(
                    id = data.id,
                    name = data.shortName ?: data.name,
                    image = data.gridImage
                )
            }.wrapInUiState()
        }
        ForYouSection.CollectionGrid(collections = grid.copy(content = updatedContent).wrapInUiState())
    }
}

internal fun ForYouViewModel.fetchGridFlow(block: ContentRow.Grid) =
    flow {
        emit(ForYouSection.CollectionGrid(LoadingState))
        // A null result ends the flow after the loading state, so that state stays the section's
        // last value.
        val (meta, flows) = getGridMetaDataAndItemFlowsUseCase(block) ?: return@flow
        if (flows.isEmpty()) {
            // A grid with no items yields a null section, which stays as a null entry in the
            // combined list of fetchForYouBlocks.
            emit(null)
            return@flow
        }

        // The placeholder count equals the item count; for example, three item flows give three
        // loading cards.
        val grid = GridCollectionViewData(meta.name, listOfLoading(flows.size))
        emit(ForYouSection.CollectionGrid(wrapInUiState(grid)))
        emitAll(combinedGridFlow(grid, flows.toList().toTypedArray()))
    }
