/*
 * Draws a 36dp circular play button whose ring fills with an arc as playback progresses. The icon,
 * the spoken state and the click label are all picked from the same loading, selected, playing and
 * enabled flags. Pressing fades the button to half opacity. When clickable, changes to progress
 * and stroke width animate over 150 ms; otherwise they show at once.
 */
package com.cyrolio.design.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cyrolio.design.modifier.safeClickable
import app.resource.StringIds
import app.theme.AppTheme

@Composable
fun PlayProgressButton(
    modifier: Modifier = Modifier,
    playing: Boolean,
    enabled: Boolean,
    loading: Boolean,
    selected: Boolean,
    progress: Float,
    strokeWidth: Float,
    clickable: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    // Fades while pressed
    val pressed by interactionSource.collectIsPressedAsState()
    val pressAlpha by animateFloatAsState(
        targetValue = if (pressed) 0.5f else 1.0f,
        animationSpec = tween(durationMillis = 150)
    )
    // Non-clickable buttons get zero-length tweens, so progress and stroke width jump straight to
    // their targets instead of animating.
    val animationDuration = if (clickable) 150 else 0
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = animationDuration)
    )
    val animatedStrokeWidth by animateFloatAsState(
        targetValue = strokeWidth,
        animationSpec = tween(durationMillis = animationDuration)
    )
    // The first true flag wins. Loading outranks selected, selected outranks playing, and playing
    // outranks enabled; if all are false the state is stopped. For example, loading and playing
    // both true gives the loading description. Selected maps to the resource named for the error
    // state.
    val contentState = stringResource(
        when {
            loading -> StringIds.player_button_state_loading
            selected -> StringIds.player_button_state_error
            playing -> StringIds.player_button_state_playing
            enabled -> StringIds.player_button_state_paused
            else -> StringIds.player_button_state_stopped
        }
    )
    // Selected always offers play. Otherwise, playing or loading offers pause when enabled and
    // stop when not, and every other case offers play.
    val contentAction = stringResource(
        when {
            selected -> StringIds.player_button_action_play
            playing || loading -> if (enabled) StringIds.player_button_action_pause else StringIds.player_button_action_stop
            else -> StringIds.player_button_action_play
        }
    )
    // The caller's modifier is applied before the 36dp size, so constraints from the caller bound
    // the final size. The click uses no indication, so the alpha fade is the only press feedback.
    // Merging descendants makes the ring and icon one accessibility node that carries the state
    // text.
    BoxWithConstraints(
        modifier = Modifier.then(modifier)
            .size(36.dp)
            .aspectRatio(1f)
            .safeClickable(
                interactionSource = interactionSource,
                onClickLabel = contentAction,
                role = Role.Button,
                onClick = onClick,
                indication = null
            )
            .semantics(mergeDescendants = true) { this.contentDescription = contentState }
            .alpha(pressAlpha)
    ) {
        // Scale compares the actual width with the 36dp design size, and fullRadius is half the
        // width in pixels. For example, at 36dp and density 2 the width is 72px, fullRadius is 36,
        // scale is 1 and radius is 31.68px. That keeps the arc just inside the border.
        val scale = maxWidth / 36.dp
        val fullRadius = constraints.maxWidth / 2f
        val radius = (fullRadius / scale) * 0.88f
        val color = AppTheme.Colors.Elements.BORDER_ONLY_ACTIVE
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(shape = CircleShape, color = AppTheme.Colors.Elements.BACKGROUND)
                .border(
                    shape = CircleShape,
                    width = animatedStrokeWidth.dp,
                    color = AppTheme.Colors.Elements.BORDER_INACTIVE
                )
                .drawBehind {
                    // The arc starts at 270 degrees, the top of the circle, and sweeps clockwise
                    // by progress times 360. So progress 0.25 gives a 90 degree sweep that ends at
                    // the right side. The topLeft offset centres the arc's square inside the box.
                    drawArc(
                        color = color,
                        startAngle = 270f,
                        sweepAngle = animatedProgress * 360f,
                        useCenter = false,
                        size = Size(radius * 2, radius * 2),
                        topLeft = Offset((fullRadius - radius), (fullRadius - radius)),
                        style = Stroke(
                            width = 2.dp.toPx(),
                            cap = StrokeCap.Round
                        )
                    )
                }
        ) {
            // Unlike the click label, the icon ignores loading. A loading but not playing button
            // therefore shows play while offering pause or stop.
            val symbol = when {
                selected -> "play_filled"
                playing -> if (enabled) "pause_filled" else "stop_filled"
                else -> "play_filled"
            }
            RayoSymbol(
                modifier = Modifier.align(Alignment.Center),
                name = symbol,
                color = AppTheme.Colors.Elements.ACTIVE
            )
        }
    }
}
