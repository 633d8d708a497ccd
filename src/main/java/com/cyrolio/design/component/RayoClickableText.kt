/*
 * Builds one annotated string from a neutral-colored plain part, a space, and a bold
 * primary-colored part wrapped in a clickable link annotation, then renders it in the theme's
 * regular body style. Only the clickableText span triggers onClick.
 */
package com.cyrolio.design.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import app.theme.AppTheme

/** Text with a clickable part */
@Composable
@JvmName("RayoClickableText_0Zdzm9U")
fun RayoClickableText(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    unClickableText: String,
    clickableText: String,
    neutralColor: Color = AppTheme.colors.neutral1000to0,
    primaryColor: Color = AppTheme.colors.primary500to300,
    textAlign: TextAlign = TextAlign.Unspecified
) {
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = neutralColor)) {
            append(unClickableText)
        }
        // The space sits outside both styled spans, so it is never clickable, and it is inserted
        // even when either text is empty.
        append(" ")
        withStyle(
            style = SpanStyle(
                color = primaryColor,
                fontWeight = FontWeight.Bold,
            )
        ) {
            // The link is nested inside the bold style, so the clickable range and the styled span
            // cover exactly the same characters; clickableText also serves as the link's tag.
            withLink(
                LinkAnnotation.Clickable(
                    clickableText,
                    linkInteractionListener = LinkInteractionListener { onClick() }
                )
            ) {
                append(clickableText)
            }
        }
    }

    Text(
        text = annotatedString,
        modifier = modifier,
        style = AppTheme.typography.body.regular.merge(
            TextStyle(textAlign = textAlign)
        )
    )
}
