package com.cyrolio.design.util

import java.time.Clock

/**
 * Runs [action] only when at least [debounceMs] milliseconds have passed since its last run.
 */
open class DebouncedAction(
    private val debounceMs: Long,
    private val clock: Clock,
    private val action: (Any?) -> Unit,
) : (Any?) -> Unit {
    private var lastRunMillis = 0L

    final override fun invoke(param: Any?) {
        val now = clock.millis()
        // With lastRunMillis at 0, the first call passes unless the clock reads below debounceMs.
        if (now - lastRunMillis < debounceMs) {
            return
        }

        action.invoke(param)
        // Stamped after the action, so the window starts when it ends. For example, debounceMs 500
        // and an action ending at 1000 block calls until 1500.
        lastRunMillis = clock.millis()
    }
}
