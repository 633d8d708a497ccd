package com.cyrolio.audio.ui.onair

import com.cyrolio.design.component.TagData
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.wrapInUiState

/**
 * Marks the tags whose ids are selected and wraps the result in a UI state.
 */
internal class GenreTagsMapper {
    /**
     * Tags keep their order. isHighlighted is overwritten, so any id not in selectedTagIds becomes
     * false.
     */
    suspend operator fun invoke(tags: List<TagData>, selectedTagIds: Set<Int>): UiState<List<TagData>> = tags.map { it.copy(isHighlighted = it.id in selectedTagIds) }.wrapInUiState()
}
