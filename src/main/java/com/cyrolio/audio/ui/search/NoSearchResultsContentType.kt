/*
 * Maps a lazy-list index to the content type of items at that index; indices out of range throw.
 */
package com.cyrolio.audio.ui.search

private class NoSearchResultsContentType(
    private val contentType: (Any?) -> Any?,
    val items: List<Any?>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
