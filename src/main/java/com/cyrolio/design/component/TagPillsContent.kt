/*
 * Turns a tag list held in a UI state into FlowRow content made of one clickable pill per tag.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull

/**
 * Returns a lambda instead of drawing at once. When getDataOrNull returns null, nothing is drawn.
 * Each pill's click passes that pill's own TagData to onTagClick.
 */
fun TagPillsContent(
    tagState: UiState<List<TagData>>,
    onTagClick: (TagData) -> Unit,
): @Composable FlowRowScope.() -> Unit = {
    tagState
        .getDataOrNull()
        ?.forEach { tag ->
            TagBoxPill(
                name = tag.name,
                selected = tag.isHighlighted,
                textEnabled = true,
                tagType = tag.tagType,
                onClick = { onTagClick(tag) },
            )
        }
}
