package com.cyrolio.audio.ui.onair

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

class GraphicsLayerTranslation(
    val offset: Float,
    val mode: Int,
) : (GraphicsLayerScope) -> Unit {

    /**
     * Modes 0 and 1 use offset as pixels as given. In other modes, offset 0.5 at density 2 gives
     * -9px.
     */
    override fun invoke(scope: GraphicsLayerScope) {
        when (mode) {
            0 -> scope.translationY = offset
            1 -> scope.translationY = offset
            // Other modes treat the offset as a factor of a 9dp step upwards.
            else -> scope.translationY = with(scope) { -9.dp.toPx() } * offset
        }
    }
}
