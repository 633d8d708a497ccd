/*
 * Wraps a Modifier in Compose's clickable, using a remembered interaction source, the ambient
 * indication, and a click handler that rememberSafeClickable builds from debounceMs, clock and
 * action. invoke reads a composition local and remembers state, so it must be called from a
 * composable.
 */
package com.cyrolio.design.modifier

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import java.time.Clock

/**
 * Makes a modifier clickable with the current indication, debouncing the click [action].
 */
class ClickableModifier(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val debounceMs: Long,
    private val clock: Clock,
    private val action: () -> Unit,
) {

    @Composable
    fun invoke(modifier: Modifier): Modifier {
        // Remembered so the same interaction source, and the press state it tracks, survives
        // recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        val indication = LocalIndication.current
        val debouncedOnClick = rememberSafeClickable(debounceMs, clock, action)
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = debouncedOnClick,
        )
    }
}
