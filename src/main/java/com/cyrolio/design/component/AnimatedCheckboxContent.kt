package com.cyrolio.design.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable

/** Checkbox shown as the content of an AnimatedVisibility block. */
fun animatedCheckboxContent(
    checked: Boolean,
    onClick: () -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    RayoCheckbox(checked, clickAction = onClick)
}

/** Slider thumb content; the slider state itself is not used. */
@OptIn(ExperimentalMaterial3Api::class)
fun sliderThumbContent(
    enabled: Boolean,
    interactionSource: MutableInteractionSource
): @Composable (SliderState) -> Unit = {
    Thumb(enabled, interactionSource)
}
