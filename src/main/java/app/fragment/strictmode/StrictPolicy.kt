/*
 * Holds a fragment strict-mode policy: a flag set plus, per key, the violation classes allowed for
 * it. LAX is the shared policy with no flags and nothing allowed.
 */
package app.fragment.strictmode

import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation

class StrictPolicy internal constructor(
    internal val flags: Set<FragmentStrictMode.Flag>,
    listener: Listener?,
    allowedViolations: Map<String, Set<Class<out Violation>>>
) {
    // The listener passed in is not kept.
    internal val listener: Listener?
        get() = null

    internal val mAllowedViolations: MutableMap<String, Set<Class<out Violation>>> =
        LinkedHashMap()

    companion object {
        @JvmField
        val LAX: StrictPolicy = StrictPolicy(emptySet(), null, emptyMap())
    }

    /**
     * Entries are copied into this policy's own map, so later additions or removals in the
     * caller's map do not reach it.
     */
    init {
        for ((key, value) in allowedViolations) {
            this.mAllowedViolations[key] = value
        }
    }
}
