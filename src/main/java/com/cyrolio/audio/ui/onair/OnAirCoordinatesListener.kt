/*
 * A layout callback that writes a measurement, in Dp, into a shared MutableState each time
 * coordinates are reported. Mode 0 writes the height of the bounds in the parent; any other mode
 * writes the negated top offset.
 */
package com.cyrolio.audio.ui.onair

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class OnAirCoordinatesListener(
    val density: Density,
    val state: MutableState<Dp>,
    val mode: Int,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        // Mode 0 reports the measured height, any other mode the negated vertical offset.
        when (mode) {
            0 -> coordinates.boundsInParent().height
            else -> -coordinates.positionInParent().y
        }.let { value ->
            if (mode == 0) {
                // At density 2, a height of 100px stores 50dp, and a y of 40px stores -20dp.
                state.value = with(density) { value.toDp() }
            } else {
                state.value = with(density) { value.toDp() }
            }
        }
    }
}
