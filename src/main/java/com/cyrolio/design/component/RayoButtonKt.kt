/*
 * Defines a single-line button composable with an optional leading icon, a border and a loading
 * state, plus its default padding and minimum height. Press state from the interaction source is
 * passed to ButtonColors to choose the content and background colours. While loading, the label
 * row stays laid out but invisible and an indicator is centred over it. Clicks are disabled during
 * loading and the node reports an indeterminate progress range.
 */
package com.cyrolio.design.component

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.design.modifier.safeClickable
import app.theme.AppTheme
import adaptive.lineHeightToDp

val ContentPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 16.dp)

/**
 * Used as the default minHeight; larger content can still make the button taller.
 */
val MinButtonHeight: Dp = 48.dp

@Composable
@JvmName("RayoButton_TIVk4_s")
fun RayoButton(
    text: String,
    onClick: () -> Unit,
    colors: ButtonColors,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    @DrawableRes icon: Int? = null,
    iconSpacing: Dp = 10.dp,
    border: BorderStroke? = null,
    contentDescription: String? = null,
    textStyle: TextStyle = AppTheme.typography.bodyText.regular,
    contentPadding: PaddingValues = ContentPadding,
    minWidth: Dp = Dp.Unspecified,
    minHeight: Dp = MinButtonHeight,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The same interaction source is handed to safeClickable, so the presses it records drive the
    // colour changes below.
    val isPressed by interactionSource.collectIsPressedAsState()

    val content = colors.contentColor(
        enabled = enabled,
        isTapped = isPressed
    ).value

    val shape = AppTheme.shapes.m
    // This line height sizes both the icon and the loading indicator, so they match the height of
    // the text row.
    val lineHeightDp = textStyle.lineHeightToDp()

    val base = colors.backgroundColor(
        enabled = enabled,
        isTapped = isPressed
    ).value

    // Recreated only when the loading state changes
    val loadingSemantics: SemanticsPropertyReceiver.() -> Unit = remember(isLoading) {
        {
            // When not loading, the block sets nothing, so no progress information is exposed.
            if (isLoading) progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
        }
    }

    // Modifier order matters here. Border and background are drawn with the shape before clip. The
    // click area covers the whole button because padding comes after it. animateContentSize sits
    // inside the padding and animates size changes of the content.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = minWidth, minHeight = minHeight)
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .background(base, shape)
            .clip(shape)
            .semantics(mergeDescendants = true, properties = loadingSemantics)
            .safeClickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled && !isLoading,
                onClickLabel = contentDescription,
                role = Role.Button,
                onClick = onClick
            )
            .padding(contentPadding)
            .animateContentSize(),
        contentAlignment = Alignment.Center
    ) {
        if (isLoading) {
            LoadingIndicator(
                modifier = Modifier.size(lineHeightDp),
                trackColor = colors.loadingIndicatorBackgroundColor,
                color = colors.loadingIndicatorForegroundColor,
                size = lineHeightDp
            )
        }

        // Alpha 0, instead of leaving the row out, keeps its measured size, so the button does not
        // shrink when loading starts.
        val textAlpha = if (isLoading) 0f else 1f

        Row(
            modifier = Modifier.alpha(textAlpha),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // indication is null in safeClickable, so the pressed look comes only from the tint
            // and background colours.
            if (icon != null) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(lineHeightDp),
                    tint = content
                )
                // The spacer is added only with an icon, so a text-only button has no leading gap.
                Spacer(Modifier.width(iconSpacing))
            }
            // A single line with ellipsis truncates long labels instead of making the button
            // taller.
            RayoText(
                style = textStyle,
                text = text,
                color = content,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
