/*
 * Keeps a map snapshot in a volatile field. Reads go straight to the current snapshot. Each write
 * copies the snapshot into a new HashMap, changes the copy and installs it with a compare-and-set,
 * starting again from a fresh snapshot when another writer changed the field first.
 */
package app.concurrent

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class CopyOnWriteMap {
    fun get(key: Any) = (current as Map<Any, *>)[key]

    /**
     * Under contention producer may run more than once. Only the value whose compare-and-set
     * succeeds is stored and returned.
     */
    fun computeIfAbsent(key: Any, producer: (Any) -> Any): Any {
        while (true) {
            val current = current
            val c = (current as Map<Any, *>)[key]
            if (c != null) return c
            val map = HashMap(current)
            val v = producer.invoke(key)
            map[key] = v
            if (CURRENT_UPDATER.compareAndSet(this, current, map)) return v
            // retry since current value has changed
        }
    }

    operator fun set(key: Any, value: kotlin.Any) {
        put(key, value)
    }

    fun put(key: Any, value: Any): Any? {
        while (true) {
            val current = current
            // If the same instance is already stored, no copy is made and value is returned as is.
            if ((current as Map<Any, *>)[key] === value) return value
            val map = HashMap(current)
            val old = map.put(key, value)
            if (CURRENT_UPDATER.compareAndSet(this, current, map)) return old
            // retry since current value has changed
        }
    }

    fun remove(key: Any): Any? {
        while (true) {
            val current = current
            // An absent key returns null at once without building a new map.
            if ((current as Map<Any, *>)[key] == null) return null
            val map = HashMap(current)
            val old = map.remove(key)
            if (CURRENT_UPDATER.compareAndSet(this, current, map)) return old
            // retry since current value has changed
        }
    }

    @Volatile
    private var current: Any = emptyMap<Any, Any>()

    companion object {
        // The updater finds the field by the name "current", so renaming that field breaks this
        // lookup.
        private val CURRENT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
                CopyOnWriteMap::class.java,
                Any::class.java,
                "current",
            )
    }
}
