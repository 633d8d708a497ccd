/*
 * Computes a value once from the first caller's input and returns it to every later caller, using
 * double-checked locking on a volatile field.
 */
package coil3.network.internal

internal class SynchronizedLazy<I, T>(initializer: (I?) -> T) {
    private var initializer: ((I?) -> T)? = initializer
    @Volatile
    private var value: Any? = UninitializedValue

    @Suppress("UNCHECKED_CAST")
    fun get(input: I?): T {
        val v = value
        if (v !== UninitializedValue) return v as T

        return synchronized(this) {
            val v1 = value
            if (v1 !== UninitializedValue) {
                v1 as T
            } else {
                val typedValue = initializer!!(input)
                value = typedValue
                // The value is set before this point, so later calls never reach the initializer,
                // and clearing it releases whatever it captured.
                initializer = null
                typedValue
            }
        }
    }
}
