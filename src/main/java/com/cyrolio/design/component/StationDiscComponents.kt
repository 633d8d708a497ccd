/*
 * Draws a circular station disc whose size, padding, scale, shadow and click handling all come
 * from a signed radius, so one composable serves both the centred item and its neighbours.
 * StationDisc works out that geometry, then shows either a loading circle or StationContent.
 * StationContent layers the station artwork, an on-air badge and, on the centred disc only,
 * StationProgress. The progress ring animates toward a given fraction, or spins without end when
 * no fraction applies, as it does for live stations.
 */
package com.cyrolio.design.component

import adaptive.orWideScreen
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.cyrolio.design.R
import com.cyrolio.design.modifier.safeClickable
import kotlin.math.absoluteValue
import kotlin.math.sign
import app.theme.AppTheme
import app.theme.stationDiscShadow

// region Sub-composables

@Composable
fun StationContent(
    imageUrl: String?,
    onAir: Boolean,
    live: Boolean,
    progress: Float?,
    showProgress: Boolean,
    loading: Boolean,
) {
    // Fraction of the content box taken by the on-air badge's outer box.
    val sizeFraction = 0.32f

    Box(Modifier.fillMaxSize()) {
        // When loading is set, the bundled round logo replaces the remote artwork. StationDisc
        // passes its selected flag into this parameter.
        if (loading) {
            Image(
                painter = painterResource(id = R.drawable.logo_round),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape = AppTheme.ThemeShapes.circle)
            )
        } else {
            RayoImage(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape = AppTheme.ThemeShapes.circle),
                url = imageUrl
            )
        }

        // Live on-air items get no badge. Their ring, when shown, is always indeterminate because
        // their progress is replaced by null.
        if (onAir) {
            // on-air badge
            if (!live) {
                NowPlayingOnAirBox(
                    modifier = Modifier.fillMaxSize(),
                    outterModifier = Modifier.fillMaxSize(sizeFraction),
                    isOnAir = true
                )
            }

            if (showProgress) {
                // show loader or progress
                StationProgress(progress = if (live) null else progress)
            }
        }
    }
}

@Composable
fun StationProgress(
    progress: Float?
) {
    // The animation runs even when progress is null, with a target of 0f. A later switch to a real
    // value therefore animates linearly from 0f over one second.
    val proportion by animateFloatAsState(
        targetValue = progress ?: 0f,
        label = "progress",
        animationSpec = tween(durationMillis = 1000, easing = LinearEasing),
    )
    val strokeWidth = 4.dp
    // Null selects the indeterminate spinner. Otherwise the determinate ring reads the animated
    // value through a lambda.
    if (progress == null) {
        CircularProgressIndicator(
            modifier = Modifier.fillMaxSize(),
            color = AppTheme.colors.pink,
            strokeWidth = strokeWidth,
            trackColor = AppTheme.colors.neutral0to0,
        )
    } else {
        CircularProgressIndicator(
            progress = { proportion },
            modifier = Modifier.fillMaxSize(),
            color = AppTheme.colors.pink,
            strokeWidth = strokeWidth,
            trackColor = AppTheme.colors.neutral0to0,
        )
    }
}

// endregion

@Composable
fun StationDisc(
    radius: Float,
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    onAir: Boolean = false,
    live: Boolean = true,
    progress: Float? = null,
    selected: Boolean = false,
    loading: Boolean = false,
    onLongClick: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    val maxDiscSize = 2 * 16f
    val remaining = 1f - radius.absoluteValue
    val transformationMinimum = 0f
    val transformationMaximum = 1f
    val centerRadius = radius.absoluteValue
    // A disc counts as centred when |radius| is at most 0.1, for example 0.05 or -0.1.
    val isCenterItem = centerRadius <= transformationMinimum + 0.1f

    // Inside -1..1 this reduces to 16 × |radius| dp, so 0.5 gives 8dp. Beyond that range it falls
    // from 16dp at |radius| 1 to 0dp at 2, so 1.5 gives 8dp.
    val discSize = if (radius in -1f..1f) {
        16f - remaining.coerceIn(transformationMinimum, transformationMaximum) * 16f
    } else {
        (2f - centerRadius).coerceIn(
            transformationMinimum,
            transformationMaximum
        ) * 16f
    }.dp
    // Spacing grows by 16dp per unit of |radius| and is capped at 32dp: 0 gives 0dp, 0.5 gives
    // 8dp, 1 gives 16dp, and 2 or more gives 32dp.
    val discSpacing = (
        maxDiscSize - (1 - 0.5f * centerRadius).coerceIn(
            transformationMinimum,
            transformationMaximum
        ) * maxDiscSize
    ).coerceIn(transformationMinimum, maxDiscSize).dp

    // Side length of the disc, chosen by orWideScreen from 112dp and 138dp. The insets above are
    // taken out of this size through padding.
    val discSizeLocal = orWideScreen(
        112.dp,
        138.dp
    )

    // Scale is 1.05 at the centre and 1 at |radius| 1. lerp does not clamp its fraction, so
    // |radius| 2 gives 0.95.
    val modifierLayer = Modifier.graphicsLayer {
        scaleX = lerp(
            start = 1.05f,
            stop = 1f,
            fraction = centerRadius
        )
        scaleY = lerp(
            start = 1.05f,
            stop = 1f,
            fraction = centerRadius
        )
    }

    Box(
        modifier = modifierLayer,
        contentAlignment = Alignment.TopStart
    ) {
        if (isCenterItem) {
            // Only the centred disc adds this extra click target. It is as wide as the disc and
            // half as tall, sits beneath the disc at the top-start corner, and also calls onClick.
            Box(
                modifier = Modifier
                    .width(discSizeLocal)
                    .aspectRatio(2f)
                    .safeClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
            )
        }
        // A positive radius puts discSize on the start side and the spacing on the end; zero or a
        // negative radius swaps them. Vertical padding reuses the spacing but never exceeds 16dp.
        // The caller's modifier comes last, after padding, clipping and click handling.
        Box(
            modifier = Modifier
                .size(discSizeLocal)
                .padding(
                    start = if (radius.sign > 0) discSize else discSpacing,
                    end = if (radius.sign > 0) discSpacing else discSize
                )
                .padding(
                    vertical = (discSpacing).coerceIn(
                        minimumValue = 0.dp,
                        maximumValue = 16f.dp
                    )
                )
                .then(
                    if (!isCenterItem) Modifier else {
                        // The shadow is drawn only on the centred disc.
                        Modifier
                            .stationDiscShadow(
                                cornerRadius = discSizeLocal
                            )
                    }
                )
                .clip(CircleShape)
                .safeClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        if (isCenterItem) {
                            // A click on the centred disc fires onClick, while a click on any
                            // other disc goes to onLongClick.
                            onClick()
                        } else {
                            onLongClick()
                        }
                    },
                )
                .then(modifier)
        ) {

            if (loading) {
                LoadingCircle(
                    color = AppTheme.colors.neutral150to750
                )
            } else {
                // Selected is passed in as StationContent's loading flag, and progress is shown
                // only on the centred disc.
                StationContent(
                    imageUrl = imageUrl,
                    onAir = onAir,
                    live = live,
                    progress = progress,
                    showProgress = isCenterItem,
                    loading = selected,
                )
            }
        }
    }
}
