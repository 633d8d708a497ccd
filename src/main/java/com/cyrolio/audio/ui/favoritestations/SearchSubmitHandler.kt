/*
 * Handles the keyboard search action by forwarding the submitted text, hiding the soft keyboard
 * and scrolling the results grid to its first item.
 */
package com.cyrolio.audio.ui.favoritestations

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SearchSubmitHandler(
    private val onQueryChanged: (String) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val scope: CoroutineScope,
    private val gridState: LazyGridState
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        onQueryChanged(query)
        // Does nothing when no keyboard controller is available.
        keyboardController?.hide()
        scope.launch { gridState.scrollToItem(0) }
    }
}
