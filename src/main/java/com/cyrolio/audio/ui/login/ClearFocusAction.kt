/*
 * Zero-argument callback that clears focus through the given FocusManager. Every value of kind,
 * including unlisted ones, leads to the same clearFocus call.
 */
package com.cyrolio.audio.ui.login

import androidx.compose.ui.focus.FocusManager

internal class ClearFocusAction(
    val focusManager: FocusManager,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> focusManager.clearFocus()
            1 -> focusManager.clearFocus()
            2 -> focusManager.clearFocus()
            else -> focusManager.clearFocus()
        }
    }
}
