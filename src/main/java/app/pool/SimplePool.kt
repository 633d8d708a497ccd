package app.pool

import androidx.core.util.Pools.Pool

/**
 * Simple (non-synchronized) pool of objects.
 *
 * @param T The pooled type.
 */
open class SimplePool<T : Any>
/**
 * Creates a new instance.
 *
 * @param maxPoolSize The max pool size.
 *
 * @throws IllegalArgumentException If the max pool size is not greater than zero.
 */(maxPoolSize: Int) : Pool<T> {
    /**
     * Slots [0, size) hold pooled objects, the last released on top; slots from size upward are
     * null.
     */
    @JvmField
    val instances: Array<Any?>

    @JvmField
    var size = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        instances = arrayOfNulls<Any>(maxPoolSize)
    }

    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = instances[lastPooledIndex] as T
            // Clearing the slot stops the pool from holding a reference to an object it has handed
            // out.
            instances[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    override fun release(instance: T): Boolean {
        // Identity check over the occupied slots, O(size); releasing the same object twice throws.
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < instances.size) {
            instances[size] = instance
            size++
            return true
        }
        // When the pool is full the instance is not stored and the caller keeps ownership.
        return false
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0..<size) {
            if (instances[i] === instance) {
                return true
            }
        }
        return false
    }
}
