/*
 * Wraps content in a row that can be swiped from end to start to dismiss it, showing a remove icon
 * behind it. The swipe state reports the dismiss at once and accepts every value change. During a
 * swipe the content gets an opaque background that covers the icon layer. At rest that background
 * is transparent.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeDismissItem(
    modifier: Modifier = Modifier,
    enableDismissFromEndToStart: Boolean = true,
    onDismiss: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // The callback fires when the end-to-start value is proposed, before the dismiss animation
    // finishes. Returning true accepts every target value. The threshold is a fixed 250 pixels,
    // whatever the row's width.
    val state = rememberSwipeToDismissBoxState(
        confirmValueChange = {
            if (it == SwipeToDismissBoxValue.EndToStart) {
                onDismiss.invoke()
            }
            true
        },
        positionalThreshold = { 250f },
    )

    // True while the item sits between its settled anchors, i.e. is being swiped
    val isAnimating =
        remember(state.progress) { state.progress > 0.01f && state.progress < 0.99f }
    // The color is read outside remember, because theme access must happen in composable scope.
    val backgroundColor = AppTheme.colors.neutral0to1000
    // Keyed only on isAnimating, so this recomputes when a swipe starts or ends and not on each
    // progress step.
    val animatedBackgroundColor = remember(isAnimating) {
        if (isAnimating) backgroundColor else Color.Transparent
    }

    SwipeToDismissBox(
        state = state,
        backgroundContent = {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weighted spacer pushes the icon to the end edge, which is the side an
                // end-to-start swipe uncovers.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    modifier = Modifier.size(AppTheme.spacing.spacing24),
                    painter = painterResource(id = AppTheme.actionColors.removeIcon),
                    contentDescription = null,
                    tint = if (isAnimating) AppTheme.colors.neutral1000to0 else AppTheme.colors.neutral0to1000
                )
                Spacer(modifier = Modifier.width(AppTheme.spacing.spacing16))
            }
        },
        content = {
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(animatedBackgroundColor)
            ) {
                // The content is called with SwipeToDismissBox's RowScope receiver, so the
                // caller's content lays out as row children.
                content.invoke(this@SwipeToDismissBox)
            }
        },
        modifier = modifier,
        enableDismissFromEndToStart = enableDismissFromEndToStart,
        enableDismissFromStartToEnd = false
    )
}
