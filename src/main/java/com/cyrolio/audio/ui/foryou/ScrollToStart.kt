/*
 * Animates the scroll back to offset zero, suspending until the animation ends.
 */
package com.cyrolio.audio.ui.foryou

import androidx.compose.foundation.ScrollState

suspend fun scrollToStart(scrollState: ScrollState) {
    scrollState.animateScrollTo(0)
}
