package com.cyrolio.design.component

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme

/**
 * Komponente für zwei überlagerte Circular-Progress-Indikatoren.
 *
 * Diese Komponente überlagert zwei Circular-Progress-Indikatoren übereinander.
 * Der erste Indikator (progress1) wird im Hintergrund gezeichnet, der zweite
 * (progress2) im Vordergrund.
 *
 * @param progress1 Fortschrittswert für den ersten Kreis (0.0 - 1.0)
 * @param progress2 Fortschrittswert für den zweiten Kreis (0.0 - 1.0)
 * @param modifier Das anzuwendende Modifier, gilt für beide Indikatoren
 * @param strokeWidth Die Dicke der Striche/Kreislinien
 * @param color1 Farbe des ersten Indikators
 * @param color2 Farbe des zweiten Indikators
 * @param trackColor1 Hintergrundfarbe des ersten Tracks
 * @param trackColor2 Hintergrundfarbe des zweiten Tracks
 */
@Composable
fun StackedCircularIndicators(
    progress1: Float,
    progress2: Float,
    modifier: Modifier = Modifier,
    strokeWidth: Dp,
    color1: Color = AppTheme.colors.neutral0to0,
    color2: Color = AppTheme.colors.neutral0to0,
    trackColor1: Color = Color.Transparent,
    trackColor2: Color = Color.Transparent,
) {
    // Both indicators get the same modifier and stroke width, so they take the same size and,
    // aligned TopStart, cover each other exactly; the Box itself has no modifier and just wraps
    // them. Children are drawn in order, so progress2 lies on top. With the default transparent
    // trackColor2, the first arc shows through where the second has no progress.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // Erster Indikator (progress1) - wird im Hintergrund gezeichnet
        CircularProgressIndicator(
            progress = { progress1 },
            modifier = modifier,
            color = color1,
            strokeWidth = strokeWidth,
            trackColor = trackColor1,
        )

        // Zweiter Indikator (progress2) - wird im Vordergrund gezeichnet
        CircularProgressIndicator(
            progress = { progress2 },
            modifier = modifier,
            color = color2,
            strokeWidth = strokeWidth,
            trackColor = trackColor2,
        )
    }
}
