/*
 * Draws one line of text that, when wider than its box, scrolls left in a loop, with a copy
 * following it and faded edges. A SubcomposeLayout measures the text at unbounded width and stores
 * the text and box widths in a state pair. A LaunchedEffect keyed on that pair updates the scroll
 * offset every frame, and the layout reads that offset to place the text, its copy and the edges.
 * The pair's Boolean turns true after the first full pass, which restarts the effect with the
 * delay used for later cycles.
 */
package com.cyrolio.design.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import kotlin.math.min

/**
 * Text no wider than the box never moves; the separate style arguments are merged under style, so
 * any value set in style takes precedence.
 */
@Composable
fun MarqueeText(
    text: String,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    edgeColor: Color = Color.Unspecified,
    color: Color = AppTheme.colors.neutral1000to0,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    truncate: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = { },
    style: TextStyle = AppTheme.typography.body.style,
    softWrap: Boolean = false
) {
    val density = LocalDensity.current.density
    // Subcomposed under two slots, so the scrolling text and its follower render identically.
    val textContent = @Composable { localModifier: Modifier ->
        BasicText(
            text = text,
            modifier = localModifier,
            style = TextStyle(
                color = color,
                fontSize = fontSize,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight
            ).merge(style),
            onTextLayout = onTextLayout,
            overflow = if (truncate) TextOverflow.Ellipsis else TextOverflow.Clip,
            softWrap = softWrap,
            maxLines = 1
        )
    }
    // Pixel offset of the first copy, from 0 down to minus the text width; keyed on text so new
    // text starts unscrolled.
    var offset by remember(text) { mutableIntStateOf(0) }
    // Both halves are the effect's key, so changing either the widths or the first-pass flag
    // restarts the animation.
    var params by remember { mutableStateOf(Pair<TextLayoutInfo?, Boolean>(null, false)) }

    // Scrolls the text from 0 to its negative width; the first run waits 6s, later runs fill a 16s cycle.
    LaunchedEffect(params) {
        val size = params.first ?: return@LaunchedEffect
        val containerWidth = size.containerWidth
        val textWidth = size.textWidth
        if (textWidth <= containerWidth) return@LaunchedEffect

        // Scrolls at 30 dp per second, capped at 10 s: 240 px at density 2 is 120 dp, giving 4 s.
        val duration = min(10f, textWidth / density / 30f)
        // With a 4 s scroll, later passes wait 12 s; because duration is capped at 10, this delay
        // is at least 6 s.
        val delay = if (!params.second) 6f else 16f - duration
        val animation = TargetBasedAnimation(
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = (duration * 1000).toInt(),
                    delayMillis = (delay * 1000).toInt(),
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Restart
            ),
            typeConverter = Int.VectorConverter,
            initialValue = 0,
            targetValue = -textWidth
        )

        val startTime = withInfiniteAnimationFrameNanos { it }
        // An infinite repeatable never finishes, so this loop ends only when the effect is
        // cancelled. Its frames are asked for as an infinite animation's, which a test host may stop.
        do {
            val playTime = withInfiniteAnimationFrameNanos { it } - startTime
            val animationValue = animation.getValueFromNanos(playTime)
            // A value of 0 while offset is still nonzero means the tween wrapped back to its
            // start; setting the flag changes params, which cancels this effect and relaunches it.
            if (!params.second && animationValue == 0 && offset != 0) {
                params = Pair(params.first, true)
            }
            offset = animationValue
        } while (!animation.isFinishedFromNanos(playTime))
    }

    SubcomposeLayout(modifier = modifier.clipToBounds()) { constraints ->
        val gradientWidth = (10 * density).toInt()
        val infiniteWidthConstraints = constraints.copy(maxWidth = Constraints.Infinity)

        val measurable = subcompose("text") {
            textContent(textModifier)
        }[0].measure(infiniteWidthConstraints)

        val layoutInfo = TextLayoutInfo(
            measurable.width,
            constraints.maxWidth
        )
        // State is written during measurement only on a real change, so a relayout with the same
        // widths keeps the scroll running.
        if (params.first != layoutInfo) {
            params = Pair(layoutInfo, params.second)
        }

        // Since offset is never positive, this holds whenever the text is wider than the box. With
        // width 300 and offset -150, the copy sits at 150; at -300 it sits at 0, where the
        // restarted first copy appears.
        val secondMeasurable = if (offset + constraints.maxWidth < measurable.width) {
            subcompose("secondText") {
                textContent(textModifier)
            }[0].measure(infiniteWidthConstraints)
        } else {
            null
        }

        // The left fade shows only while the text is moved from its start.
        val leftEdge = if (offset != 0) {
            subcompose("left") {
                GradientEdge(edgeColor, Color.Transparent)
            }[0].measure(Constraints.fixed(gradientWidth, measurable.height))
        } else {
            null
        }
        val rightEdge = if (measurable.width > constraints.maxWidth) {
            subcompose("right") {
                GradientEdge(Color.Transparent, edgeColor)
            }[0].measure(Constraints.fixed(gradientWidth, measurable.height))
        } else {
            null
        }

        // The edges are placed last so they draw over the text; clipToBounds hides whatever lies
        // outside the box width.
        layout(constraints.maxWidth, measurable.height) {
            measurable.place(offset, 0)
            secondMeasurable?.place(offset + measurable.width, 0)
            leftEdge?.place(0, 0)
            rightEdge?.place(constraints.maxWidth - gradientWidth, 0)
        }
    }
}

/**
 * Draws a 10 dp strip of the given height with a horizontal gradient, which callers make
 * transparent on the side facing the text.
 */
@Composable
internal fun GradientEdge(
    startColor: Color,
    endColor: Color,
) {
    Box(
        Modifier
            .width(10.dp)
            .fillMaxHeight()
            .background(
                Brush.horizontalGradient(
                    0f to startColor,
                    1f to endColor,
                )
            )
    )
}
