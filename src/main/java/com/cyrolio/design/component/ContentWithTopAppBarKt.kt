package com.cyrolio.design.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

/**
 * The container colour and the two click callbacks are never read here; only the two composable
 * slots and the modifier take effect.
 */
@Composable
internal fun ContentWithTopAppBar(
    modifier: Modifier = Modifier,
    topAppBar: @Composable () -> Unit,
    containerColor: Color? = null,
    onBackClicked: () -> Unit = {},
    onActionClicked: () -> Unit = {},
    content: @Composable (paddingValues: PaddingValues) -> Unit,
) {
    val density = LocalDensity.current
    SubcomposeLayout(
        modifier = modifier
    ) { constraints ->
        val topAppBarPlaceable = subcompose("topAppBar") {
            topAppBar()
        }.map {
            // Zero minimums let slots measure smaller than this layout. A slot that emits nothing
            // takes no room; one that emits several keeps its shortest node.
            it.measure(constraints.copy(minWidth = 0, minHeight = 0))
        }.minByOrNull { it.height }

        // Content is padded by the measured height of the top app bar, converted to dp.
        val contentPlaceable = subcompose("content") {
            // At density 3.0, a 168 px bar gives 56 dp of top padding.
            content(
                PaddingValues(
                    top = ((topAppBarPlaceable?.height ?: 0) / density.density)
                        .dp
                )
            )
        }.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }.minByOrNull { it.height }


        layout(constraints.maxWidth, constraints.maxHeight) {
            // Content goes first so the bar, placed after it at the same origin, draws over it.
            contentPlaceable?.place(0, 0)
            topAppBarPlaceable?.place(0, 0)
        }
    }
}
