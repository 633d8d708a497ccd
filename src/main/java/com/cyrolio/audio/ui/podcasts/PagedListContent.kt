/*
 * Adapts paged podcast shows into lazy-list item emission, and slices fixed-size character windows
 * from text. Each class is a function object, so it can be passed wherever a lambda of the same
 * shape is expected.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import kotlin.jvm.functions.Function1

private class PagedListContent(
    private val items: LazyPagingItems<PodcastShowViewData>,
    private val initialIndex: Int,
    private val content: (PodcastShowViewData?, Int) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Each row is keyed by showId; content gets the item, which is null for a placeholder
        // whose page has not loaded, and its index offset by initialIndex.
        scope.items(
            count = items.itemCount,
            key = items.itemKey { it.showId },
            contentType = items.itemContentType { "items" },
            itemContent = { index -> content(items[index], initialIndex + index) },
        )
    }
}

// Applies [transform] to the [size]-character window of [text] starting at the given index,
// cut off at the end of the text.
private class SubSequenceWindow(
    private val size: Int,
    private val text: CharSequence,
    private val transform: (CharSequence) -> Any?,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val end = index + size
        // An end past the text, or wrapped negative by Int overflow, falls back to text.length;
        // size 5, length 8, index 6 gives the window 6 until 8.
        val window = text.subSequence(index, if (end < 0 || end > text.length) text.length else end)
        return transform(window)
    }
}
