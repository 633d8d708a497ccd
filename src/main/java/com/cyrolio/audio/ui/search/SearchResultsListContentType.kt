/*
 * Gives the content type for a lazy-list index by looking up the item at that index in items;
 * out-of-range indices throw.
 */
package com.cyrolio.audio.ui.search

private class SearchResultsListContentType(
    private val contentType: (Any?) -> Any?,
    val items: List<Any?>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
