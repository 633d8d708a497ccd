/*
 * Adapts DebouncedAction to a no-argument function by passing Unit to the debounced invoke.
 */
package com.cyrolio.design.util

import java.time.Clock

data class DebouncedUnitAction(
    val debounceMs: Long,
    val clock: Clock,
    val action: (Any?) -> Unit,
) : DebouncedAction(debounceMs, clock, action), () -> Unit {
    override fun invoke() {
        invoke(Unit)
    }
}
