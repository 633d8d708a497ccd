/*
 * Draws a fixed-height feedback bar whose colors, icon, message and optional tappable link come
 * from a Snackbar value, and provides preview wrappers that show it inside RayoTheme.
 * FeedbackSnackbar first works out the vertical offset, side spacing and bottom padding from its
 * flags and picks a color pair by subtype. It then lays out an optional icon, a single-line
 * message and, only for SuccessLink, a clickable link that calls onDismiss. Every preview function
 * goes through SnackbarPreviewContent, which defaults to an Error message with visible set to
 * true.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.cyrolio.design.R
import app.theme.RayoTheme
import app.theme.largeShadow

@Composable
fun EpisodeSavedSnackbarWithMiniPlayerHidden() {
    RayoTheme {
        SnackbarPreviewContent(
            successType = Snackbar.Success(stringResource = R.string.snack_save)
        )
    }
}

@Composable
fun ErrorFeedbackSnackbarWithMiniPlayerHidden() {
    RayoTheme {
        SnackbarPreviewContent(showPlayer = false)
    }
}

@Composable
fun ErrorFeedbackSnackbarWithMiniPlayerVisible() {
    RayoTheme { SnackbarPreviewContent() }
}

@Composable
fun FeedbackSnackbar(
    modifier: Modifier = Modifier,
    snackbar: Snackbar,
    visible: Boolean,
    dismissible: Boolean = false,
    onDismiss: () -> Unit = {}
) {
    // When visible is false, offset pushes the whole bar down by 66dp; when it is true, the bar
    // stays in place. Offset moves only where the bar is drawn, not its measured size, so
    // surrounding layout is unchanged either way.
    val heightPlayer = if (visible) 0.dp else 66.dp

    // Side spacing is 6dp only while visible is true; otherwise the bar spans the full width with
    // no start or end inset.
    val containerSpace = if (visible) 6.dp else 0.dp

    // The when has no else branch, so each Snackbar subtype must be listed here. Error uses the
    // error color, and both success kinds share the success color with the opposite neutral for
    // content.
    val (containerColor, contentColor) = when (snackbar) {
        is Snackbar.Error -> Pair(AppTheme.colors.error, AppTheme.colors.neutral0to1000)
        is Snackbar.Success,
        is Snackbar.SuccessLink -> Pair(AppTheme.colors.success, AppTheme.colors.neutral1000to0)
    }

    val padding = 6.dp

    // Dismissible bars add the navigation bar inset to the base padding. For example, 6dp plus a
    // 48dp inset gives 54dp bottom padding; non-dismissible bars keep 6dp.
    val bottomPadding = if (dismissible) {
        padding + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    } else {
        padding
    }

    // Modifier order matters here. Padding and offset apply outside the shadow, and clip keeps the
    // background inside the snackbar shape. The caller's modifier is chained after clipping, so
    // anything it draws is clipped to the same shape.
    Box(
        modifier = Modifier
            .padding(
                start = containerSpace,
                top = padding,
                end = containerSpace,
                bottom = bottomPadding
            )
            .offset(y = heightPlayer)
            .fillMaxWidth()
            .height(88.dp)
            .largeShadow()
            .clip(AppTheme.shapes.snackbar)
            .then(modifier)
            .semantics(mergeDescendants = false) {
            }
            .background(containerColor),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(padding)
                .align(Alignment.TopCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // No icon is drawn when iconResource is null. The contentDescription is null, so the
            // icon carries no text of its own and the message alone describes the bar.
            snackbar.iconResource?.let { iconRes ->
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = AppTheme.spacing.spacing4)
                        .size(AppTheme.spacing.spacing12)
                        .align(Alignment.CenterVertically),
                    tint = contentColor,
                )
            }

            // The message is centered and cut to one line with an ellipsis, whatever the length of
            // the string resource.
            RayoText(
                text = stringResource(id = snackbar.stringResource),
                color = contentColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.label.style
            )

            when (snackbar) {
                is Snackbar.SuccessLink -> {
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = contentColor
                                )
                            ) {
                                // The link text also serves as its tag. The listener is remembered
                                // with onDismiss as its key, so recompositions with the same
                                // callback reuse it, while a new callback creates a new listener.
                                // Tapping the link calls onDismiss.
                                withLink(
                                    link = LinkAnnotation.Clickable(
                                        tag = stringResource(snackbar.linkResource),
                                        linkInteractionListener = remember(onDismiss) { LinkInteractionListener { onDismiss() } }
                                    ),
                                ) {
                                    append(stringResource(snackbar.linkResource))
                                }
                            }
                        },
                        modifier = Modifier
                            .padding(start = AppTheme.spacing.spacing12),
                        style = AppTheme.typography.label.linkStyle
                    )
                }

                else -> {}
            }
        }
    }
}

@Composable
fun FeedbackSnackbarWithMiniPlayerVisible() {
    RayoTheme(
        content = { SnackbarPreviewContent() }
    )
}

@Composable
fun FeedbackSnackbarWithMiniPlayerHidden() {
    RayoTheme(
        content = { SnackbarPreviewContent(showPlayer = false) }
    )
}

/**
 * Preview helper that defaults to an Error message with visible set to true. Passing showPlayer =
 * false exercises the branch with the 66dp offset and no side spacing.
 */
@Composable
private fun SnackbarPreviewContent(
    successType: Snackbar = Snackbar.Error(stringResource = R.string.error_loading),
    showPlayer: Boolean = true,
) = FeedbackSnackbar(snackbar = successType, visible = showPlayer)
