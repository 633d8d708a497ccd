/*
 * Turns a no-argument callback into a one-argument function whose filtering and return value
 * depend on variant.
 */
package com.cyrolio.audio.ui.main.sleeptimer

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBoxValue
import com.cyrolio.design.component.LabeledIconItem
import app.resource.StringIds

// Shared callback wrapper; variant selects how the argument is treated before the callback runs.
@OptIn(ExperimentalMaterial3Api::class)
internal class SleepTimerCallback(
    private val variant: Int,
    private val callback: () -> Any?,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (variant) {
            5 -> {
                // The cast is unchecked, so any other argument type throws; the callback fires
                // only for the remove-from-list label.
                if ((it as LabeledIconItem).label == StringIds.menu_remove_from_list) {
                    callback()
                }
                Unit
            }

            6 -> {
                // Fires only on an end-to-start swipe, yet returns true for every value.
                if (it == SwipeToDismissBoxValue.EndToStart) {
                    callback()
                }
                true
            }

            // Returns the callback's own result, while the other variants return Unit or true.
            7 -> callback()

            else -> {
                callback()
                Unit
            }
        }
    }
}
