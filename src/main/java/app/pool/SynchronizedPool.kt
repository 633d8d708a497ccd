package app.pool

/**
 * Synchronized pool of objects.
 *
 * @param T The pooled type.
 */
open class SynchronizedPool<T : Any>
/**
 * Creates a new instance.
 *
 * @param maxPoolSize The max pool size.
 *
 * @throws IllegalArgumentException If the max pool size is not greater than zero.
 */(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    /**
     * One lock guards acquire and release, so the size check and slot update in SimplePool happen
     * atomically.
     */
    @JvmField
    val lock = Any()

    /**
     * final stops subclasses from overriding these without taking the lock.
     */
    final override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    final override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
