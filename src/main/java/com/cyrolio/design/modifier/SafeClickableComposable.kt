/*
 * Builds a clickable modifier whose callback goes through the remembered debounced wrapper from
 * rememberSafeClickable. It uses the caller's own interaction source and indication for press
 * tracking and visual feedback. It is invoked from the composed factory of the safeClickable
 * overload that takes those two arguments.
 */
package com.cyrolio.design.modifier

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import java.time.Clock

internal class SafeClickableComposable(
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication?,
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val debounceMs: Long,
    private val clock: Clock,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // remember has no keys, so debounceMs and clock are fixed at first composition, while
        // onClick stays current through updated state.
        val safeOnClick = rememberSafeClickable(debounceMs, clock, onClick)
        // The caller's interaction source and indication decide press states and ripple, unlike
        // the overload without them.
        val clickableModifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = safeOnClick
        )
        return clickableModifier
    }
}
