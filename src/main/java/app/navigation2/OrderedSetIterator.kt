/*
 * Adds fail-fast checks and removal to NodeIterator over an ordered set builder: next throws if
 * the builder's modCount changed outside this iterator, and remove deletes the last returned
 * element, then resyncs the expected count.
 */
package app.navigation2

import java.util.ConcurrentModificationException
import kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSetBuilder

class OrderedSetIterator(
    private val builder: PersistentOrderedSetBuilder<Any?>
) : NodeIterator(builder.firstElement, builder.hashMapBuilder), MutableIterator<Any?> {

    private var lastReturnedKey: Any? = null
    private var canRemove = false
    private var expectedModCount = builder.hashMapBuilder.modCount

    override fun next(): Any? {
        if (builder.hashMapBuilder.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
        return super.next().also {
            lastReturnedKey = it
            canRemove = true
        }
    }

    override fun remove() {
        if (!canRemove) {
            throw IllegalStateException()
        }
        builder.remove(lastReturnedKey)
        lastReturnedKey = null
        canRemove = false
        expectedModCount = builder.hashMapBuilder.modCount
        // The map now holds one fewer entry, so index drops too, keeping hasNext's comparison with
        // map.size correct.
        index--
    }
}
