/*
 * Draws one round tile with a caption underneath, choosing its form from a UI state. BallWithText
 * is the entry point: loaded data goes to BallWithImage for a network item or EditBallWithIcon for
 * an icon item, and the loading state goes to LoadingBall. All three variants put the same
 * spacing8 gap between the circle and the caption.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.cyrolio.design.modifier.safeClickable
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import app.theme.AppTheme

/**
 * A round item with a caption below it. Shows an image ball, an icon ball or a
 * loading placeholder depending on [data].
 */
@Composable
@JvmName("BallWithText_bx_dfMI")
fun BallWithText(
    width: Dp,
    height: Dp,
    data: UiState<ImageTextItem>,
    color1: Color,
    color2: Color,
    maxLines: Int = 2,
    minLines: Int = 2
) {
    // The column is fixed to the given width, and every variant sizes its circle to width by
    // width, so the circle is always square before clipping.
    Column(Modifier.width(width)) {
        // Only the loading branch uses height. It becomes the height of the caption placeholder,
        // not of the circle.
        when (data) {
            is UiState.Data -> {
                // Network items carry an image URL, a premium flag and a playing flag. Icon items
                // carry a drawable resource and a tint instead.
                when (val content = data.value) {
                    is Network -> BallWithImage(
                        Modifier.size(width),
                        content.imageUrl,
                        content.textUnderImage,
                        content.showPremiumCrown,
                        content.hasPlayingEffect,
                        maxLines,
                        minLines,
                        content.onClick
                    )

                    is IconItem -> EditBallWithIcon(
                        Modifier.size(width),
                        content.imageResId,
                        content.imageTint,
                        content.textUnderImage,
                        maxLines,
                        minLines,
                        content.onClick
                    )
                }
            }

            is LoadingState -> LoadingBall(
                Modifier.size(width),
                Modifier.width(width).height(height),
                color1,
                color2
            )
        }
    }
}

/**
 * Draws an image circle with an optional now-playing overlay. The image and the caption both call
 * the same onClick, so either can be tapped.
 */
@Composable
fun BallWithImage(
    modifier: Modifier,
    imageUrl: String?,
    textUnderImage: String,
    showPremiumCrown: Boolean,
    hasPlayingEffect: Boolean,
    maxLines: Int,
    minLines: Int,
    onClick: () -> Unit
) {
    // The outer column takes no modifier. The caller's modifier sizes only the circle box below,
    // and the caption width follows the parent column.
    Column(Modifier) {
        Box(modifier) {
            // Clipping comes before safeClickable, so the click area and its feedback stay inside
            // the circle.
            RayoImage(
                imageUrl,
                Modifier
                    .testTag("ball_with_text")
                    .fillMaxSize()
                    .clip(CircleShape)
                    .safeClickable(onClick = onClick)
            )
            // Animated overlay while the item is currently playing
            if (hasPlayingEffect) {
                // The overlay fills the box, and its second modifier asks for 32% of the available
                // size. For an 80dp ball that is about 25.6dp.
                NowPlayingOnAirBox(
                    Modifier.fillMaxSize(),
                    Modifier.fillMaxSize(0.32f),
                    true
                )
            }
        }
        Spacer(Modifier.height(AppTheme.dimens.spacing8))
        // isPremium passes the crown flag through to the caption. The icon variant never sets it.
        RayoText(
            text = textUnderImage,
            modifier = Modifier
                .fillMaxWidth()
                .safeClickable(onClick = onClick),
            color = AppTheme.colors.neutral1000to0,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            minLines = minLines,
            maxLines = maxLines,
            isPremium = showPremiumCrown,
            style = AppTheme.typography.body.caption
        )
    }
}

@Composable
@JvmName("EditBallWithIcon")
fun EditBallWithIcon(
    modifier: Modifier,
    imageResId: Int,
    tint: Color,
    text: String,
    maxLines: Int,
    minLines: Int,
    onClick: () -> Unit
) {
    Column(Modifier) {
        // The modifier order matters here. clip runs first so the background is painted as a
        // circle, and the click area is also limited to that circle.
        Column(
            modifier = modifier
                .clip(CircleShape)
                .background(AppTheme.colors.primary50to800)
                .safeClickable(onClick = onClick)
                .testTag("edit_ball_with_text"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content description is null, so accessibility services skip the icon and rely on
            // the caption text.
            Icon(
                painterResource(imageResId),
                null,
                Modifier.size(AppTheme.dimens.spacing18),
                tint
            )
        }
        Spacer(Modifier.height(AppTheme.dimens.spacing8))
        RayoText(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .safeClickable(onClick = onClick),
            color = AppTheme.colors.neutral1000to0,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            minLines = minLines,
            maxLines = maxLines,
            style = AppTheme.typography.body.caption
        )
    }
}

/**
 * Draws the skeleton of a ball. modifierCircle sizes the round placeholder and modifierItem sizes
 * the caption placeholder.
 */
@Composable
@JvmName("LoadingBall")
fun LoadingBall(
    modifierCircle: Modifier,
    modifierItem: Modifier,
    loadingColor: Color,
    bg: Color
) {
    Column(Modifier) {
        LoadingCircle(modifierCircle, loadingColor, backgroundColor = bg)
        // This gap is the same spacing8 the loaded variants use, so the caption sits at the same
        // place once data arrives.
        Spacer(Modifier.height(AppTheme.dimens.spacing8))
        LoadingItem(modifierItem, loadingColor, bg)
    }
}
