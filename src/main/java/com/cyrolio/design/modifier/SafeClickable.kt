package com.cyrolio.design.modifier

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import com.cyrolio.design.util.DebouncedAction
import com.cyrolio.design.util.DebouncedUnitAction
import java.time.Clock

/**
 * Remembers a debounced click callback that automatically prevents rapid multiple clicks.
 *
 * This is useful when you need to pass the click handler directly without modifying
 * a clickable component.
 *
 * Example:
 * ```
 * val safeOnClick = rememberSafeClickable(debounceMs = 500) {
 *     viewModel.onAction(Action.Click)
 * }
 *
 * MyButton(onClick = safeOnClick)
 * ```
 *
 * @param debounceMs Minimum time in milliseconds between click responses (default: 500ms).
 * @param onClick The callback to invoke when clicked (once per debounce window).
 * @return A remembered callback that debounces clicks.
 */
@Composable
fun rememberSafeClickable(
    debounceMs: Long = 500L,
    clock: Clock = Clock.systemUTC(),
    onClick: () -> Unit,
): () -> Unit {
    // rememberUpdatedState lets the remembered debouncer call the newest onClick after
    // recomposition without being rebuilt, which would reset its record of the last accepted
    // click.
    val currentOnClick by rememberUpdatedState(onClick)
    // remember has no keys, so debounceMs and clock are fixed at first composition and later
    // changes to them are ignored.
    return remember { DebouncedUnitAction(debounceMs, clock) { currentOnClick() } }
}

/**
 * Variant for callbacks that take an argument, such as a clicked item. It follows the same
 * debounce and latest-callback rules as rememberSafeClickable.
 */
@Composable
fun <T> rememberSafeClickableTyped(
    debounceMs: Long = 500L,
    clock: Clock = Clock.systemUTC(),
    onClick: (T) -> Unit,
): (T) -> Unit {
    val currentOnClick by rememberUpdatedState(onClick)
    @Suppress("UNCHECKED_CAST")
    return remember { DebouncedAction(debounceMs, clock) { value: Any? -> currentOnClick(value as T) } }
}

/**
 * A clickable modifier that automatically prevents rapid multiple clicks.
 *
 * This is a drop-in replacement for Compose's [clickable] that enforces a minimum
 * time between click responses.
 *
 * Usage:
 * ```
 * Text(
 *     text = "Click me",
 *     modifier = Modifier.safeClickable(
 *         debounceMs = 500,
 *         onClick = { viewModel.onAction(Action.Click) }
 *     )
 * )
 * ```
 *
 * @param enabled If false, no click handling or indication is processed.
 * @param onClickLabel Semantic label for accessibility.
 * @param role Semantic role for accessibility.
 * @param debounceMs Minimum time in milliseconds between click responses (default: 500ms).
 * @param onClick Callback invoked when the element is clicked (once per debounce window).
 */
fun Modifier.safeClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    debounceMs: Long = 500L,
    clock: Clock = Clock.systemUTC(),
    onClick: () -> Unit,
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        // These properties only feed the layout inspector; changing them does not alter click
        // handling.
        name = "safeClickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["debounceMs"] = debounceMs
        properties["clock"] = clock
        properties["onClick"] = onClick
    },
    factory = {
        val safeOnClick = rememberSafeClickable(debounceMs, clock, onClick)

        this.clickable(
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = safeOnClick
        )
    }
)

/**
 * A clickable modifier that automatically prevents rapid multiple clicks using an [InteractionSource].
 *
 * This overload allows you to provide a custom [interactionSource] and [indication] for
 * customization of click feedback such as ripples.
 *
 * Usage:
 * ```
 * Box(
 *     modifier = Modifier.safeClickable(
 *         interactionSource = interactionSource,
 *         indication = rememberRipple(),
 *         onClick = { handleClick() }
 *     )
 * )
 * ```
 *
 * @param interactionSource [MutableInteractionSource] for tracking press/hover states.
 * @param indication Visual indication shown on interaction (e.g., ripple).
 * @param enabled If false, no click handling or indication is processed.
 * @param onClickLabel Semantic label for accessibility.
 * @param role Semantic role for accessibility.
 * @param debounceMs Minimum time in milliseconds between click responses (default: 500ms).
 * @param onClick Callback invoked when the element is clicked (once per debounce window).
 */
fun Modifier.safeClickable(
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    debounceMs: Long = 500L,
    clock: Clock = Clock.systemUTC(),
    onClick: () -> Unit,
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "safeClickable"
        properties["interactionSource"] = interactionSource
        properties["indication"] = indication
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["debounceMs"] = debounceMs
        properties["clock"] = clock
        properties["onClick"] = onClick
    },
    factory = {
        SafeClickableComposable(
            interactionSource,
            indication,
            enabled,
            onClickLabel,
            role,
            debounceMs,
            clock,
            onClick
        ).invoke(this)
    }
)
