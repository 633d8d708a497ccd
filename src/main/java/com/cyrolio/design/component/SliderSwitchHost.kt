/*
 * Wraps the Material3 Slider with a custom circular thumb and a track drawn by SliderTrackLambda.
 * The caller owns value, receives updates through onValueChange and is told when a drag ends
 * through onValueChangeFinished. One MutableInteractionSource is passed both to the slider and to
 * the thumb's hoverable, so both report interactions through the same source. The JvmName gives
 * JVM callers the class name SliderComponentKt.
 */
@file:JvmName("SliderComponentKt")

package com.cyrolio.design.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProgressSlider(
    modifier: Modifier = Modifier,
    value: Float,
    checked: Boolean,
    interactionSource: MutableInteractionSource,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
) {

    Slider(
        value = value,
        onValueChange = onValueChange,
        interactionSource = interactionSource,
        thumb =  {
            Thumb(checked = checked, interactionSource = interactionSource)
        },
        track = { sliderState ->
                SliderTrackLambda(sliderState)

        },
        onValueChangeFinished = onValueChangeFinished,
        modifier = modifier.fillMaxWidth(),
    )
}


@Composable
@JvmName("Thumb")
internal fun Thumb(
    checked: Boolean,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.pink
) {

    // The dot grows from spacing12 to spacing16 over 120ms when checked turns true, and shrinks
    // back when it turns false.
    val size by animateDpAsState(
        targetValue = if (checked) AppTheme.spacing.spacing16 else AppTheme.spacing.spacing12,
        label = "thumbSize",
        animationSpec = tween(durationMillis = 120),
    )

    // The outer box stays a fixed spacing20 square, so the slider lays out the same thumb size
    // while the centered dot inside it animates.
    Box(
        modifier = modifier.size(AppTheme.spacing.spacing20)
    ) {
        // Hover events on the dot are sent to the interaction source that the slider also uses.
        Spacer(
            modifier = Modifier
                .size(size)
                .hoverable(interactionSource = interactionSource)
                .background(
                    color = color,
                    shape = CircleShape,
                )
                .align(Alignment.Center)
        )
    }
}
