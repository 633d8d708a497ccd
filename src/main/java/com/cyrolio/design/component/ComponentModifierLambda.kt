/*
 * Chooses one of three callbacks by mode. Mode 0 shifts a graphics layer to the right, and mode 1
 * marks the semantics node as an indeterminate progress bar; both return Unit. Any other mode
 * filters string pairs by returning a Boolean. When enabled is false, each branch leaves its
 * receiver unchanged, and the filter keeps every pair.
 */
package com.cyrolio.design.component

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

class ComponentModifierLambda(
    private val enabled: Boolean,
    private val mode: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (mode) {
            0 -> {
                val it = p1 as GraphicsLayerScope
                if (enabled) {
                    // The shift is a quarter of the layer width, so a 400px-wide layer moves 100px
                    // to the right.
                    it.translationX = it.size.width / 4
                }
                Unit
            }

            1 -> {
                val it = p1 as SemanticsPropertyReceiver
                if (enabled) {
                    it.progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                }
                Unit
            }

            else -> {
                // When enabled, drops pairs whose key starts with "$"
                val customTestTag = p1 as Pair<String, String?>
                if (enabled) !customTestTag.first.startsWith("\$") else true
            }
        }
    }
}
