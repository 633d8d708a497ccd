/*
 * Wraps a list and two colors as a function object; invoked on a LazyListScope, it adds one
 * BallWithTextItem per list entry and passes that entry's index.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color

private class LazyRowContent(
    val items: List<Any>,
    val firstColor: Color,
    val secondColor: Color
) : Function1<LazyListScope, Unit> {
    override fun invoke(p: LazyListScope) {
        items.size.let { size ->
            p.items(count = size) { index ->
                BallWithTextItem(items, firstColor, secondColor, index)
            }
        }
    }
}
