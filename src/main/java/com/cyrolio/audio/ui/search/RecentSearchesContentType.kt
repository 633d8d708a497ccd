/*
 * Turns an index into the content type of the item at that index in items; a bad index throws.
 */
package com.cyrolio.audio.ui.search

private class RecentSearchesContentType(
    private val contentType: (Any?) -> Any?,
    val items: List<Any?>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
