package com.cyrolio.audio.ui.foryou

import com.cyrolio.design.component.GridCollectionViewData
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.listOfLoading
import com.cyrolio.design.util.wrapInUiState
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.model.ContentRow

internal fun ForYouViewModel.fetchGridFlow(block: ContentRow.Grid) =
    flow {
        // The loading state goes out before the metadata lookup, so collectors see a placeholder
        // right away.
        emit(ForYouSection.CollectionGrid(LoadingState))
        // A null result ends the flow after only the loading state; no null is emitted.
        val (meta, flows) = gridMetaDataUseCase(block) ?: return@flow
        if (flows.isEmpty()) {
            emit(null)
            return@flow
        }

        // One loading slot per item flow keeps the grid sized before items arrive.
        val grid = GridCollectionViewData(meta.name, listOfLoading(flows.size))
        emit(ForYouSection.CollectionGrid(wrapInUiState(grid)))
        emitAll(combineGridItems(flows.toList().toTypedArray(), grid))
    }
