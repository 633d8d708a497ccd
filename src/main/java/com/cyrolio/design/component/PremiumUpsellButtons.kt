/*
 * Draws a premium upsell control as a row filled with a horizontal gradient, holding an optional
 * icon and a label. The two public composables set the colours, icon and variant, then pass them
 * to PremiumUpsellContent. That function reads the PremiumUpsellButtonType to choose the shape,
 * height, horizontal padding, icon height and icon gap. The menu button adds outer padding, and
 * the pill adds a 0.5 dp border and caption text.
 */
package com.cyrolio.design.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import adaptive.orTabletHorizontalSpacing
import com.cyrolio.design.modifier.safeClickable

/**
 * The padding is applied to the caller's modifier before PremiumUpsellContent adds height and
 * background, so it sits outside the gradient. Its horizontal amount is buttonHeight passed
 * through orTabletHorizontalSpacing.
 */
@Composable
fun PremiumUpsellMenuButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    PremiumUpsellContent(
        text = text,
        modifier = modifier.padding(
            horizontal = AppTheme.spacing.buttonHeight.orTabletHorizontalSpacing(),
            vertical = AppTheme.spacing.menuSpacing,
        ),
        iconRes = AppTheme.Icons.premium,
        containerColor = Color(0xFF7606DC),
        contentColor = Color(0xFF260267),
        buttonType = PremiumUpsellButtonType.Button,
        onClick = onClick,
    )
}

/**
 * Keeps the caller's modifier unchanged and uses the caption style, so the pill gets pill padding
 * and pill icon height inside the shared content.
 */
@Composable
fun PremiumUpsellPill(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    PremiumUpsellContent(
        text = text,
        modifier = modifier,
        iconRes = AppTheme.Icons.premium,
        containerColor = Color(0xFF7606DC),
        contentColor = Color(0xFF260267),
        textStyle = AppTheme.typography.pillStyles.caption,
        buttonType = PremiumUpsellButtonType.Pill,
        border = BorderStroke(
            0.5.dp,
            color = Color(0x80B1ADB6),
        ),
        onClick = onClick,
    )
}

/**
 * Button and Pill share the button shape and buttonHeight, while Banner uses the menu shape,
 * menuHeight and a menuSpacing icon gap.
 */
@Composable
@JvmName("PremiumUpsellContent")
internal fun PremiumUpsellContent(
    text: String,
    modifier: Modifier,
    @DrawableRes iconRes: Int?,
    containerColor: Color,
    contentColor: Color,
    textStyle: TextStyle = AppTheme.typography.buttonStyles.label,
    buttonType: PremiumUpsellButtonType,
    border: BorderStroke? = null,
    onClick: () -> Unit,
) {
    val colors = AppTheme.getColors()

    // The fill runs from containerColor on the left to contentColor on the right, and neither
    // colour is used for the label.
    val backgroundColor = Brush.horizontalGradient(
        colors = listOf(
            containerColor,
            contentColor,
        )
    )

    val shape =  when (buttonType) {
        PremiumUpsellButtonType.Button -> AppTheme.shapes.button
        PremiumUpsellButtonType.Pill -> AppTheme.shapes.button
        PremiumUpsellButtonType.Banner -> AppTheme.shapes.menu
    }

    val height = when (buttonType) {
        PremiumUpsellButtonType.Button -> AppTheme.spacing.buttonHeight
        PremiumUpsellButtonType.Pill -> AppTheme.spacing.buttonHeight
        PremiumUpsellButtonType.Banner -> AppTheme.spacing.menuHeight
    }

    // Modifier order matters here: the border is drawn over the same shape as the background. The
    // clip comes before safeClickable, so anything that modifier draws stays inside the shape. The
    // padding comes last, so the padded area is also clickable.
    Row(
        modifier = modifier
            .height(height)
            .background(brush = backgroundColor, shape = shape)
            .then(
                if (border != null) {
                    Modifier.border(
                        border = border,
                        shape = shape,
                    )
                } else {
                    // An empty Modifier leaves the chain unchanged when there is no border.
                    Modifier
                }
            )
            .clip(shape)
            .safeClickable(
                onClick = onClick
            )
            .padding(horizontal = if (buttonType == PremiumUpsellButtonType.Pill) AppTheme.spacing.pillPadding else AppTheme.spacing.buttonPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, the spacer is skipped as well, so the label is centred alone.
        if (iconRes != null) {
            // The test tag is the resource id as a decimal string, so tests can find the icon by
            // that id.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .height(if (buttonType == PremiumUpsellButtonType.Pill) AppTheme.spacing.pillIconHeight else AppTheme.spacing.iconHeight)
                    .testTag(iconRes.toString()),
            )

            Spacer(
                Modifier.width(
                    when (buttonType) {
                        PremiumUpsellButtonType.Button -> AppTheme.spacing.iconSpacing
                        PremiumUpsellButtonType.Pill -> AppTheme.spacing.iconSpacing
                        PremiumUpsellButtonType.Banner -> AppTheme.spacing.menuSpacing
                    }
                )
            )
        }

        // The label colour always comes from the theme, whatever the gradient colours are.
        RayoText(
            text = text,
            color = colors.neutral0to0,
            style = textStyle,
        )
    }
}
