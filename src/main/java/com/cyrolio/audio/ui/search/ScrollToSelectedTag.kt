/*
 * Jumps the list to the selected tag without animation, ignoring out-of-range indices such as -1.
 */
package com.cyrolio.audio.ui.search

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToSelectedTag(
    selectedTagIndex: Int,
    searchTags: List<SearchViewModel.Companion.SearchTag>,
    listState: LazyListState,
) {
    if (selectedTagIndex >= 0 && selectedTagIndex < searchTags.size) {
        listState.scrollToItem(selectedTagIndex)
    }
}
