/*
 * Sets the element only when index is in range; other indices are ignored without error.
 */
package app.compat

fun <T> MutableList<T>.safeSetValue(index: Int, value: T) {
    if (index in indices) set(index, value)
}
