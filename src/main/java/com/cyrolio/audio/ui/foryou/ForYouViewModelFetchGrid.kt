package com.cyrolio.audio.ui.foryou

import app.model.CollectionContent
import com.cyrolio.design.component.GridCollectionCardData
import com.cyrolio.design.component.GridCollectionViewData
import com.cyrolio.design.util.wrapInUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal fun combinedGridFlow(
    grid: GridCollectionViewData,
    flows: Array<Flow<CollectionContent.CollectionMetadata?>>
): Flow<ForYouSection.CollectionGrid> {
    // Emits only after every flow has emitted; a null metadata keeps its slot, so cards stay in
    // the order of flows.
    return combine(*flows) { metadataArray ->
        val updatedContent = metadataArray.map { metadata ->
            metadata?.let {
                val data = it.metadata
                GridCollectionCardData(
                    id = data.id,
                    title = data.shortName ?: data.name,
                    imageUrl = data.gridImage
                )
            }.wrapInUiState()
        }
        ForYouSection.CollectionGrid(content = grid.copy(contents = updatedContent).wrapInUiState())
    }
}
