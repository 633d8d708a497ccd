/*
 * Draws pill-shaped action buttons that sit at the centre-end of a parent Box. The public buttons
 * differ only in the icon and label resources they pass and the flag that picks between them. They
 * all hand off to one private renderer, which chooses the resources from that flag and reacts to a
 * collapse fraction. Below 0.3 the button is expanded with its label and a small icon; from 0.3 up
 * it shrinks to a larger bare icon.
 */
package com.cyrolio.design.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resource.StringIds
import app.theme.AppTheme
import com.cyrolio.design.modifier.safeClickable

@Composable
fun BoxScope.EditButton(
    onClick: () -> Unit
) {
    // A zero fraction keeps this button always expanded, and with selected fixed false only the
    // edit icon and label are ever used.
    ActionButton(
        selected = false,
        fraction = 0.0f,
        iconSelected = null,
        iconUnselected = AppTheme.actionColors.editIcon,
        labelSelected = null,
        labelUnselected = StringIds.edit,
        onClick = onClick,
    )
}

@Composable
fun BoxScope.SaveEpisodeButton(
    isSaved: Boolean,
    fraction: Float,
    onClick: () -> Unit
) {
    // When isSaved is true the remove icon and label are shown; otherwise the save ones are shown.
    ActionButton(
        selected = isSaved,
        fraction = fraction,
        iconSelected = AppTheme.actionColors.removeIcon,
        iconUnselected = AppTheme.actionColors.saveIcon,
        labelSelected = StringIds.remove,
        labelUnselected = StringIds.save,
        onClick = onClick
    )
}

@Composable
fun BoxScope.FollowShowButton(
    isFollowed: Boolean,
    fraction: Float,
    onClick: () -> Unit
) {
    // When isFollowed is true this shows the follow icon with the unfollow label; otherwise the
    // unfollow icon with the follow label.
    ActionButton(
        selected = isFollowed,
        fraction = fraction,
        iconSelected = AppTheme.actionColors.followIcon,
        iconUnselected = AppTheme.actionColors.unfollowIcon,
        labelSelected = StringIds.unfollow,
        labelUnselected = StringIds.follow,
        onClick = onClick
    )
}

@Composable
fun BoxScope.SelectAllButton(
    canSelectAll: Boolean,
    onClick: () -> Unit,
) {
    // Both icons are null, so this button is text only, and the zero fraction keeps that text
    // always visible; selected is inverted so that false canSelectAll shows the deselect label.
    ActionButton(
        selected = !canSelectAll,
        fraction = 0.0f,
        iconSelected = null,
        iconUnselected = null,
        labelSelected = StringIds.deselect_all,
        labelUnselected = StringIds.select_all,
        onClick = onClick
    )
}

/**
 * Any null icon or label resource for the chosen state is simply not drawn. Example: fraction 0.5
 * gives no label, a spacing24 icon and zero end padding, while fraction 0.1 gives the label, a
 * spacing12 icon and spacing16 end padding.
 */
@Composable
private fun BoxScope.ActionButton(
    selected: Boolean,
    fraction: Float,
    @DrawableRes iconSelected: Int?,
    @DrawableRes iconUnselected: Int?,
    @StringRes labelSelected: Int?,
    @StringRes labelUnselected: Int?,
    onClick: () -> Unit
) {
    // Below this fraction the button is expanded: label visible, smaller icon, extra end padding
    val endPadding by animateDpAsState(
        targetValue = if (fraction < 0.3f) AppTheme.spacing.spacing16 else 0.dp,
        label = "End padding"
    )
    // This uses the same 0.3 threshold as the padding, so the icon grows at the moment the label
    // starts to hide.
    val iconSize by animateDpAsState(
        targetValue = if (fraction < 0.3f) AppTheme.spacing.spacing12 else AppTheme.spacing.spacing24,
        label = "Icon size"
    )

    // Clipping on the outer Box keeps everything the inner row draws within the button shape.
    Box(
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(end = endPadding)
            .clip(AppTheme.shapes.button)
    ) {
        // The click handler sits before the background and padding, so the whole padded pill
        // responds to taps.
        Row(
            modifier = Modifier
                .safeClickable(
                    onClick = onClick
                )
                .background(
                    color = AppTheme.colors.neutral0to1000,
                    shape = AppTheme.shapes.button
                )
                .padding(
                    horizontal = AppTheme.spacing.spacing12,
                    vertical = 6.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing4)
        ) {
            (if (selected) iconSelected else iconUnselected)?.let { icon ->
                Icon(
                    modifier = Modifier.size(iconSize),
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    tint = AppTheme.colors.neutral1000to0,
                )
            }

            (if (selected) labelSelected else labelUnselected)?.let { label ->
                AnimatedVisibility(visible = fraction < 0.3f) {
                    // The label animates in and out rather than jumping, because fraction crossing
                    // 0.3 toggles its visibility.
                    Text(
                        text = stringResource(label),
                        color = AppTheme.colors.neutral1000to0,
                    )
                }
            }
        }
    }
}
