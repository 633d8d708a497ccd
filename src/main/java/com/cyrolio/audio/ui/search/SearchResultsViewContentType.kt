/*
 * Resolves a lazy-list index to the content type of the item at that index; out-of-range indices
 * throw.
 */
package com.cyrolio.audio.ui.search

private class SearchResultsViewContentType(
    private val contentType: (Any?) -> Any?,
    val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
