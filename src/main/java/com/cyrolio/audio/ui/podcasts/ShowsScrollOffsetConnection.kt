package com.cyrolio.audio.ui.podcasts

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Tracks an offset from the y distance that child scrolls consumed. It returns the default
 * post-scroll result and claims no extra scroll itself.
 */
class ShowsScrollOffsetConnection(@JvmField val offsetState: MutableFloatState) : NestedScrollConnection {

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Example: a stored 10 and a consumed y of 4 give 6; the offset never goes below 0.
        offsetState.floatValue = (offsetState.floatValue - consumed.y).coerceAtLeast(0f)
        return super.onPostScroll(consumed, available, source)
    }
}
