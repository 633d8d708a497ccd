/*
 * After a 50 ms delay, sets the scroll amount to zero only if the list can no longer scroll
 * backward, meaning it sits at its top.
 */
package com.cyrolio.audio.ui.podcasts

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

suspend fun scrollAmountReset(scrollState: LazyListState, scrollAmount: MutableFloatState) {
    delay(50)
    if (!scrollState.canScrollBackward){
        scrollAmount.floatValue = 0f
    }
}
