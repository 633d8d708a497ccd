/*
 * Subclasses print as their simple class name and hash by that name.
 */
package app.network.config

sealed class NamedObjectBase {
    final override fun hashCode(): Int {
        return toString().hashCode()
    }

    final override fun toString(): String {
        return this::class.simpleName!!
    }
}
