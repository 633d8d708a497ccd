/*
 * Handles each typed change of the filter text by forwarding it and then scrolling the results
 * grid to its first item.
 */
package com.cyrolio.audio.ui.favoritestations

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SearchQueryChangeHandler(
    private val onQueryChanged: (String) -> Unit,
    private val scope: CoroutineScope,
    private val gridState: LazyGridState
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        onQueryChanged(query)
        // Launched because scrollToItem suspends.
        scope.launch { gridState.scrollToItem(0) }
    }
}
