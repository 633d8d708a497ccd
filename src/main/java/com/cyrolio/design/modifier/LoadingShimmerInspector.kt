/*
 * Fills Compose inspector info with the name "background" plus the shape and both colours, as a
 * function object usable wherever an InspectorInfo lambda is expected.
 */
package com.cyrolio.design.modifier

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.InspectorInfo

internal class LoadingShimmerInspector(
    private val shape: Shape,
    private val startColor: Color,
    private val shimmerColor: Color,
) : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        info.name = "background"
        info.properties["shape"] = shape
        info.properties["startColor"] = startColor
        info.properties["shimmerColor"] = shimmerColor
    }
}
