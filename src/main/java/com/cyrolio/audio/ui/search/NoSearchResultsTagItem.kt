/*
 * Draws the tag at a given index of items as a TagBoxPill. The pill is labelled by
 * getSearchTypeDisplayName, shows no icon and is marked selected from the tag itself.
 */
package com.cyrolio.audio.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cyrolio.design.component.TagBoxPill
import com.cyrolio.design.component.TagData

private class NoSearchResultsTagItem(
    val items: List<Any?>,
    private val onTagClicked: (SearchViewModel.Companion.SearchTag) -> Unit,
) {

    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // This cast is unchecked: an item of another type, or null, at this index makes it throw.
        val tag = items[index] as SearchViewModel.Companion.SearchTag
        val title = getSearchTypeDisplayName(tag.type)
        val icon = TagData.TagType.NO_ICON
        // Keyed on the callback and tag, so the click action is rebuilt only when either changes
        // and is reused across other recompositions.
        val action = remember<() -> Unit>(this@NoSearchResultsTagItem.onTagClicked, tag) {
            SearchItemSelectAction(
                this@NoSearchResultsTagItem.onTagClicked,
                tag
            )
        }
        TagBoxPill(
            name = title,
            selected = tag.isSelected,
            textEnabled = true,
            tagType = icon,
            onClick = action,
        )
    }
}
