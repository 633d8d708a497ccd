/*
 * Draws a tappable disc with an image and a label under it, and adds a ring and a corner badge
 * when highlighted. A tap sets a flag and then calls the caller's onClick. If the caller answers
 * by flipping highlighted, an effect keyed on that value shrinks the disc and springs it back. A
 * transition on highlighted grows the badge in as it appears. Two previews render the plain and
 * highlighted states inside the theme.
 */
package com.cyrolio.design.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.EaseOutBack
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyrolio.design.modifier.safeClickable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.theme.AppTheme
import app.theme.RayoTheme

/**
 * TagDisc
 *
 * A Surfaceless component that includes the tag image in a disc with a label under it.
 *
 * @param name label to show under the image.
 * @param imageUrl image to be shown in the disc.
 * @param onlySingleLine whether the label should be limited to a single line.
 * @param highlighted shows the highlight ring and badge over the disc.
 * @param discSize minimum size of the disc.
 * @param onClick listener to handle the click event.
 */
@Composable
fun TagDisc(
    name: String,
    imageUrl: String?,
    onlySingleLine: Boolean,
    highlighted: Boolean,
    discSize: DiscSize,
    onClick: () -> Unit,
) {
    // The bounce runs in this composition-bound scope, not in the effect's own scope, so a later
    // change of highlighted restarts the effect without cancelling a bounce already in progress.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    // Scale factor for the disc and its overlay: 1f is normal size, and a tap drives it 1 → 0.8 →
    // 1.
    val currentSize = remember { Animatable(1f) }
    // Only a tap sets this flag and only the effect clears it, so a highlighted change made
    // without a tap plays no bounce. A tap that leaves highlighted unchanged keeps the flag set
    // until the next change.
    val shouldAnimateClick: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Plays the click bounce once the highlighted state changes after a click
    LaunchedEffect(highlighted) {
        // On first composition the flag is false, so a disc that starts highlighted does not
        // bounce.
        if (shouldAnimateClick.value) {
            coroutineScope.launch {
                // Two 150 ms steps take about 300 ms in all. EaseOutBack overshoots a little past
                // 1 before it settles.
                currentSize.animateTo(0.8f, tween(easing = EaseOutCubic, durationMillis = 150))
                currentSize.animateTo(1f, tween(easing = EaseOutBack, durationMillis = 150))
            }
        }
        // Cleared on every run, including the first, so one tap yields at most one bounce.
        shouldAnimateClick.value = false
    }

    val transition = updateTransition(highlighted, label = "highlighted state")
    // Target is 1 when highlighted and 0 otherwise. It is read only inside the highlighted branch,
    // so in practice it grows the badge from 0 to 1 when highlighted turns true.
    val highlightScale by transition.animateFloat(
        label = "highlighted scale",
        targetValueByState = {
            if (it) {
                1f
            } else {
                0f
            }
        }
    )

    // The click covers both disc and label. With indication set to null there is no ripple, so the
    // bounce is the only touch feedback.
    Column(
        modifier = Modifier
            .testTag("onboarding_tag_disc")
            .safeClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    shouldAnimateClick.value = true
                    onClick()
                }
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Scale comes after padding and only changes drawing, not layout, so the label below stays
        // put while the disc shrinks.
        Box(
            modifier = Modifier
                .padding(bottom = AppTheme.Dimens.discBottomPadding)
                .scale(currentSize.value),
        ) {
            // The disc is square, at least discSize.size and at most the LARGE size. For LARGE the
            // minimum equals the maximum, so the size is fixed.
            RayoImage(
                url = imageUrl,
                modifier = Modifier
                    .sizeIn(
                        minWidth = discSize.size,
                        minHeight = discSize.size,
                        maxWidth = DiscSize.LARGE.size,
                        maxHeight = DiscSize.LARGE.size
                    )
                    .aspectRatio(1.0f)
                    .clip(AppTheme.Shapes.disc),
                contentScale = ContentScale.Crop
            )
            if (highlighted) {
                // Uses the same size constraints as the image so the ring lines up with it. TopEnd
                // places the badge at the top-right corner.
                Box(
                    modifier = Modifier
                        .sizeIn(
                            minWidth = discSize.size,
                            minHeight = discSize.size,
                            maxWidth = DiscSize.LARGE.size,
                            maxHeight = DiscSize.LARGE.size
                        )
                        .aspectRatio(1.0f),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // Borders draw inward from the edge. The 6 dp neutral ring sits under the 4 dp
                    // primary ring, leaving a 2 dp neutral band between the primary ring and the
                    // image.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .border(6.dp, AppTheme.colors.neutral0to1000, CircleShape)
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .border(4.dp, AppTheme.colors.primary500to300, CircleShape)
                    )
                    // The badge is a fixed 34 dp and scales about its own centre, so it pops in
                    // place at the corner.
                    Box(
                        modifier = Modifier
                            .size(34.dp)
                            .scale(highlightScale)
                            .background(AppTheme.colors.primary500to300, CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painter = painterResource(AppTheme.Icons.highlightBadge),
                            tint = AppTheme.colors.neutral0to1000,
                            contentDescription = null,
                        )
                    }
                }
            }
        }
        // One or two lines, ellipsized when the name is longer.
        RayoText(
            text = name,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (onlySingleLine) 1 else 2,
            style = AppTheme.ThemeTypography.labels.discName,
        )
    }
}

/**
 * Plain state with no image URL, at the largest disc size.
 */
@Composable
@Preview
internal fun PreviewTagDisc() {
    RayoTheme {
        TagDisc(
            name = "Some station",
            imageUrl = null,
            onlySingleLine = false,
            highlighted = false,
            discSize = DiscSize.LARGE,
            onClick = {}
        )
    }
}

/**
 * Highlighted state: the transition starts already in its target state here, so the badge shows at
 * full scale at once.
 */
@Composable
@Preview
internal fun PreviewTagDiscHighlighted() {
    RayoTheme {
        TagDisc(
            name = "Radio Station Name",
            imageUrl = null,
            onlySingleLine = true,
            highlighted = true,
            discSize = DiscSize.LARGE,
            onClick = {}
        )
    }
}
