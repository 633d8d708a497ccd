/*
 * Draws an animated "now playing" icon of bars that each grow and shrink in height on their own
 * loop. Each bar owns an infinite transition with a random duration and delay, so the bars drift
 * out of step. The bars share the row's height and split its width by weight.
 */
package com.cyrolio.design.component

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.random.Random
import app.theme.AppTheme

@Composable
fun NowPlayingIcon(modifier: Modifier) {
    // Four bars of weight 1 and three gaps of weight .35 sum to 5.05, so each bar takes about
    // 19.8% of the width and each gap about 6.9%.
    Row(
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NowPlayingBar(
            Modifier
                .weight(1f),
        )

        Spacer(
            modifier =
                Modifier
                    .weight(.35f),
        )

        NowPlayingBar(
            Modifier
                .weight(1f),
        )

        Spacer(
            modifier =
                Modifier
                    .weight(.35f),
        )

        NowPlayingBar(
            Modifier
                .weight(1f),
        )

        Spacer(
            modifier =
                Modifier
                    .weight(.35f),
        )

        NowPlayingBar(
            Modifier
                .weight(1f),
        )
    }
}

@Composable
fun NowPlayingBar(modifier: Modifier) {
    val transition = rememberInfiniteTransition()

    // The duration falls between 500 and 999 ms and the start delay between 0 and 499 ms, because
    // the upper bound of nextInt is excluded.
    val randomStart = Random.nextInt(500, 1000)
    val randomDelay = Random.nextInt(0, 500)
    // A bar never drops below 20% of the row height.
    val minScale = 0.2f

    // Reverse mode runs from minScale up to full height and back down again, so the bars move
    // without jumping.
    val animate =
        transition.animateFloat(
            initialValue = minScale,
            targetValue = 1f,
            animationSpec =
                infiniteRepeatable(
                    // Use varied start delay to make bars move independently.
                    animation =
                        tween(
                            durationMillis = randomStart,
                            delayMillis = randomDelay,
                            easing = LinearEasing,
                        ),
                    repeatMode = RepeatMode.Reverse,
                ),
        )

    // The animated value is used as the height fraction, and the width fills the bar's weighted
    // slot.
    Box(
        modifier =
            modifier.fillMaxHeight(animate.value)
                .fillMaxWidth()
                .background(color = AppTheme.colors.neutral0to0, shape = AppTheme.shapes.bar),
    )
}
