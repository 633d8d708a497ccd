/*
 * Assembles the For You screen as one flow of section lists. It emits the cached blocks first,
 * recreates the ticker, clears the error, then loads the collection blocks. On failure it sets the
 * error state and emits nothing more. On success it prepends four built-in carousels and inserts
 * the premium upsell hero. It then maps each block to its section flow and combines them into one
 * list.
 */
package com.cyrolio.audio.ui.foryou

import app.model.ContentRow
import app.resetscreen.toFullScreenError
import com.cyrolio.audio.ticker.LifecycleTicker
import com.cyrolio.domain.model.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal fun ForYouViewModel.fetchForYouBlocks(): Flow<List<ForYouSection?>> = flow {
    emit(_cachedBlocks)
    // The ticker is replaced each time this flow is collected. It is bound to tickerOwner only if
    // an owner is already set.
    ticker = LifecycleTicker(dispatchers).also { t -> tickerOwner?.let(t::setLifecycleOwner) }
    _errorState.value = null

    val result = collectionRepository
        .getCollectionBlocks(View.ForYou)
    result.exceptionOrNull()?.let { error ->
        _errorState.value = error.toFullScreenError()
    }
    result.getOrNull()?.let { blocks ->
        // Negative ids mark the built-in carousels (-1 to -4) and the premium upsell card (-5)
        val allBlocks = listOf(
            ContentRow.Carousel(id = -1),
            ContentRow.Carousel(id = -2),
            ContentRow.Carousel(id = -3),
            ContentRow.Carousel(id = -4)
        ) + blocks

        val updatedBlocks = allBlocks.toMutableList()
        // The hero goes before the first grid; with no grid it goes at lastIndex. For example,
        // four carousels plus two non-grid blocks give index 5, so the former last block moves to
        // index 6.
        val targetPosition =
            allBlocks.indexOfFirst { it is ContentRow.Grid }.takeIf { it != -1 } ?: allBlocks.lastIndex.coerceAtLeast(0)

        updatedBlocks.add(targetPosition, ContentRow.Hero(id = -5))

        // Build a flow for each block that has one
        val flows = mutableListOf<Flow<ForYouSection?>>()
        // position is the index after the hero insertion. Blocks without a flow are skipped, so
        // the section order follows block order, but list indices can differ from position.
        updatedBlocks.forEachIndexed { position, block ->
            when (block) {
                is ContentRow.Grid -> fetchGridFlow(block)
                is ContentRow.ForYouGrid -> fetchCards(block, position)
                is ContentRow.Hero -> if (block.id == -5) fetchPremiumUpsellCard() else null
                is ContentRow.Carousel -> when (block.id) {
                    -4 -> fetchYourShowsCarousel()
                    -3 -> fetchContinueListeningCarousel()
                    -2 -> fetchBrazeContent()
                    -1 -> fetchFavouriteStationsCarousel()
                    else -> null
                }
                is ContentRow.CollectionList -> fetchCollectionList(block.id)
                else -> null
            }?.let(flows::add)
        }

        // combine waits until every block flow has emitted once. After that it emits a new list
        // whenever any block flow emits.
        emitAll(combine(flows) { it.toList() })
    }
}
