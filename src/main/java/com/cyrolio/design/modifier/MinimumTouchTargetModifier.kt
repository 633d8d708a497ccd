package com.cyrolio.design.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo

/**
 * Combines [safeClickable] and [minimumTouchTargetSize] for the common clickable element pattern.
 *
 * Behaves like [safeClickable] but also ensures the element measures at least the minimum touch target size.
 */
fun Modifier.clickableMinimumTouchTargetSize(onClick: () -> Unit): Modifier =
    minimumTouchTargetSize()
        .safeClickable(onClick = onClick)

/**
 * Ensures the element measures at least the minimum touch target size of the current
 * view configuration, centring its content inside that area.
 *
 * If this element has clickable behavior, consider instead using
 * [clickableMinimumTouchTargetSize]
 */
fun Modifier.minimumTouchTargetSize(): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        // Inspector metadata only. The enforced minimum comes from LocalViewConfiguration, so the
        // 48.dp in the text is just the usual default and may differ on some devices.
        name = "minimumTouchTargetSize"
        properties["README"] =
            "Adds outer padding to measure at least 48.dp (default) in size to disambiguate touch interactions if the element would measure smaller"
    },
    factory = { MinimumTouchTargetComposable.invoke(this) },
)
