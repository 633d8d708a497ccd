/*
 * Renders a section heading row that shows shimmer placeholders while loading, or the title with
 * an optional tappable action label once loaded. The text style is chosen first from isSmall and
 * is used by both branches: it styles the title and sets the height of the first placeholder. In
 * the loading branch, placeholders are drawn only when both shimmer colors are given. In the
 * loaded branch, a non-null onActionClick makes the whole row clickable, and the action label
 * appears only when actionText and onActionClick are both non-null.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.cyrolio.design.modifier.loadingShimmer
import com.cyrolio.design.modifier.safeClickable
import app.theme.AppTheme
import adaptive.lineHeightToDp

@Composable
@JvmName("CollectionTitle_GRrVEgQ")
fun CollectionTitle(
    modifier: Modifier = Modifier,
    title: String? = null,
    isLoading: Boolean = false,
    baseColor: Color? = null,
    highlightColor: Color? = null,
    showSecondary: Boolean = true,
    isSmall: Boolean = false,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
) {
    // The same heading style sizes the first placeholder through lineHeightToDp, so a loading row
    // matches the height of one title line.
    val textStyle = if (isSmall) {
        AppTheme.typography.heading.small
    } else {
        AppTheme.typography.heading.medium
    }

    // The caller's modifier comes before fillMaxWidth here but after the click handler in the
    // loaded branch, so the two states order it differently.
    if (isLoading) {
        Box {
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // If either color is null the Row gets no children, leaving an empty full-width
                // row while loading.
                if (baseColor != null && highlightColor != null) {
                    LoadingItem(
                        modifier = Modifier.loadingShimmer(shimmerColor = highlightColor),
                        color = baseColor,
                        height = textStyle.lineHeightToDp(),
                        width = Dp(260.25F)
                    )
                    // showSecondary only affects the loading state; the loaded branch does not
                    // read it.
                    if (showSecondary) {
                        LoadingItem(
                            modifier = Modifier.loadingShimmer(shimmerColor = highlightColor),
                            color = baseColor,
                            height = Dp(13.72F),
                            width = Dp(28.09F),
                        )
                    }
                }
            }

        }
    } else {
        // The row-level click is added before the caller's modifier, so any padding the caller
        // adds falls inside the tappable area; indication null means no press ripple.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    onActionClick?.let { onActionClickNotNull ->
                        Modifier.safeClickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onActionClickNotNull
                        )
                    } ?: Modifier
                )
                .then(modifier),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //add left title
            RayoText(
                modifier = Modifier.weight(weight = 1F),
                text = title ?: "",
                color = AppTheme.colors.neutral1000to0,
                textStyle = textStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The spacer is kept even without an action label, so the weighted title always stops
            // itemGap short of the row end.
            Spacer(
                Modifier.width(AppTheme.dimens.itemGap)
            )
            // A non-null actionText without onActionClick shows nothing, so a label never appears
            // without a handler.
            actionText?.let { actionTextNotNull ->
                onActionClick?.let { onActionClickNotNull ->
                    //add right title
                    RayoText(
                        modifier = Modifier.safeClickable(onClick = onActionClickNotNull),
                        text = actionTextNotNull,
                        color = AppTheme.colors.primary500to300,
                        textStyle = AppTheme.typography.action.regular
                    )
                }
            }
        }
    }
}
