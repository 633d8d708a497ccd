/*
 * One float state links the writing and reading variants, so a value stored through one instance
 * is seen by any other instance sharing that state.
 */
package com.cyrolio.audio.ui.main

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

// Variants 0 and 1 store a new offset; variants 2 and 3 turn the stored offset into an upward IntOffset.
class OffsetLambda(val floatState: MutableFloatState, val variant: Int) : Function1<Any?, Any> {
    override operator fun invoke(input: Any?): Any {
        when (variant) {
            0 -> {
                // The cast throws if the input is not a Float.
                floatState.floatValue = input as Float
                return Unit
            }
            1 -> {
                floatState.floatValue = input as Float
                return Unit
            }
            2 -> {
                // The value is rounded and negated, so 12.6 becomes IntOffset(0, -13), a shift
                // upward by 13.
                return IntOffset(0, -(floatState.floatValue.roundToInt()))
            }
            else -> {
                return IntOffset(0, -(floatState.floatValue.roundToInt()))
            }
        }
    }
}
