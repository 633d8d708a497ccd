/*
 * Walks the keys of a map whose values link each key to the next, starting at nextKey and
 * following Neighbours.next. The index counts returned keys, so iteration stops after map.size of
 * them, and a key missing from the map throws ConcurrentModificationException.
 */
package app.navigation2

import java.util.ConcurrentModificationException

open class NodeIterator(
    private var nextKey: Any?,
    internal val map: Map<Any?, Neighbours>
) : Iterator<Any?> {

    internal var index = 0

    final override fun hasNext(): Boolean {
        return index < map.size
    }

    override fun next(): Any? {
        if (hasNext()) {
            val key = nextKey
            index++

            val nodeLinks = map[key]
                ?: throw ConcurrentModificationException(
                    "Hash code of an element ($key) has changed after it was added to the persistent set."
                )

            nextKey = nodeLinks.next
            return key
        } else {
            throw NoSuchElementException()
        }
    }
}
