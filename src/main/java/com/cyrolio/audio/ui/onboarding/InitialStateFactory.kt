/*
 * Produces the starting value for the index it was built with. Indices 0x4, 0x5, 0x7 and 0x14 give
 * a new Compose state holder: a Boolean starting true, a Dp at 0.dp, or a float at 0. Every other
 * index, listed or not, gives Unit.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class InitialStateFactory(
    val idx: Int,
) : Function0<Any> {
    /**
     * Each call builds a fresh holder, so two calls never share state; the result is typed Any,
     * and the caller must cast it.
     */
    override fun invoke(): Any {
        return when (idx) {
            0x0 -> Unit
            0x1 -> Unit
            0x2 -> Unit
            0x3 -> Unit
            0x4 -> { mutableStateOf<Boolean>(true) }
            0x5 -> { mutableStateOf<Dp>(0.dp) }
            0x6 -> Unit
            0x7 -> { mutableFloatStateOf(0.0f) }
            0x8 -> Unit
            0x9 -> Unit
            0xa -> Unit
            0xb -> Unit
            0xc -> Unit
            0xd -> Unit
            0xe -> Unit
            0xf -> Unit
            0x10 -> Unit
            0x11 -> Unit
            0x12 -> Unit
            0x13 -> Unit
            0x14 -> { mutableFloatStateOf(0.0f) }
            0x15 -> Unit
            0x16 -> Unit
            0x17 -> Unit
            0x18 -> Unit
            0x19 -> Unit
            0x1a -> Unit
            0x1b -> Unit
            0x1c -> Unit
            else -> Unit
        }
    }
}
