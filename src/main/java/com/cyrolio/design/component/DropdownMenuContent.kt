package com.cyrolio.design.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.cyrolio.design.modifier.rememberSafeClickable

/**
 * DropdownMenuContent builds the body content of a dropdown-style menu.
 *
 * ---
 * ### Features:
 * - Renders one `DropdownMenuItem` per `LabeledIconItem`
 * - Adds a `MenuItemDivider` before each `SleepTimerItem` that is not the
 *   first item and after each one that is not the last item
 * - Uses safe click handling to avoid accidental taps
 * - Limits each item to a maximum width of 200dp
 *
 * ---
 * @param items The list of [LabeledIconItem] to display.
 * @param onItemSelected Callback invoked when a menu item is clicked, passing the selected item.
 * @param selectionState State holding the currently selected [LabeledIconItem].
 *
 * ---
 * @see LabeledIconItem
 */
fun DropdownMenuContent(
    items: MutableList<out LabeledIconItem>,
    onItemSelected: (LabeledIconItem) -> Unit,
    selectionState: MutableState<LabeledIconItem?>,
): @Composable ColumnScope.() -> Unit = {
    items.forEach { item ->
        // Show divider before and after sleep timer
        if (item is LabeledIconItem.SleepTimerItem && items.first() != item) {
            // forEach never runs on an empty list, so first() and last() cannot throw here. The !=
            // check compares by equals.
            MenuItemDivider()
        }

        val modifier = Modifier
            .testTag("menu_item")
            .widthIn(max = 200.dp)
        // This is keyed on the callback and the item, so each row keeps its own handler across
        // recompositions.
        val onSelect = remember(onItemSelected, item) {
            {
                // The caller's callback runs before selectionState changes, so it still sees the
                // previous selection.
                onItemSelected(item)
                selectionState.value = item
            }
        }
        val safeOnClick = rememberSafeClickable(onClick = onSelect)

        DropdownMenuItem(
            text = {
                IconWithColorContent(item)
            },
            onClick = safeOnClick,
            modifier = modifier,
            trailingIcon = {
                TimeLeftLabelContent(item)
            },
        )

        // With the check above, a sleep timer item in the middle of the list gets a divider on
        // both sides. At either end of the list, only the inner side gets one.
        if (item is LabeledIconItem.SleepTimerItem && items.last() != item) {
            MenuItemDivider()
        }
    }
}
