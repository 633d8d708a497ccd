/*
 * Shows a description cut to maxLines with a trailing "view more" label, and lets the user tap it
 * to expand to the full text ending in "view less". The first layout shows the plain description;
 * if the text overflows, the layout callback makes the text clickable and builds both labelled
 * versions, and the next composition shows whichever one expanded selects. The clickable flag and
 * the two remembered strings are shared between that callback and the composition. Expansion
 * itself is owned by the caller through expanded and toggleDescriptionExpanded.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import com.cyrolio.design.modifier.safeClickable
import app.resource.StringIds
import app.theme.AppTheme

@Composable
@JvmName("ExpandableDescription_3XDdZGQ")
fun ExpandableDescription(
    description: String,
    maxLines: Int,
    expanded: Boolean,
    textColor: Color = AppTheme.colors.neutral1000to0,
    toggleDescriptionExpanded: () -> Unit,
    readMoreColor: Color = Color.Unspecified,
) {
    // Starts false so a description that fits never gets a click handler; only the layout callback
    // sets it, and nothing resets it to false.
    var clickable by remember { mutableStateOf(false) }

    // Keyed on description, so new text drops the old labelled versions and shows plain text until
    // a layout overflows again.
    val annotatedText =
        remember(description) {
            mutableStateOf(AnnotatedString(description))
        }

    val readMoreAnnotatedText =
        remember(description) {
            mutableStateOf(AnnotatedString(description))
        }

    val readMore = stringResource(StringIds.view_more)

    val readLess = stringResource(StringIds.view_less)

    // Expanded shows the full text with "view less"; collapsed shows the shortened text with "view
    // more".
    val expandedText = if (expanded) annotatedText.value else readMoreAnnotatedText.value

    val modifier =
        if (clickable) {
            Modifier.safeClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = toggleDescriptionExpanded,
            )
        } else {
            Modifier
        }

    val onTextLayout =
        { it: TextLayoutResult ->
            if (it.hasVisualOverflow) {
                clickable = true

                // Passing true asks for the visible end of line maxLines - 1, the last line shown;
                // the coercion keeps the index at 0 when maxLines is 0 or less.
                val lastCharIndex = it.getLineEnd((maxLines - 1).coerceAtLeast(0), true)

                // Leaves room on the last visible line for the "view more" label.
                val nextText = description.take((lastCharIndex - readMore.length).coerceAtLeast(0))

                // For example, if the last visible line ends at offset 120 and the label has 9
                // characters, the first 111 characters are kept and " ... " is appended before the
                // label.
                val adjustText = "$nextText ... "

                // Both versions are rebuilt only on overflow; when expanded, maxLines is
                // unlimited, so there is no overflow and the versions from the collapsed layout
                // stay.
                readMoreAnnotatedText.value =
                    AnnotatedString(adjustText)
                        .buildSpanStyleInfo(
                            readMoreText = readMore,
                            isExpanded = false,
                            readMoreColor = readMoreColor,
                        )

                annotatedText.value =
                    AnnotatedString(description)
                        .buildSpanStyleInfo(
                            readMoreText = readLess,
                            isExpanded = true,
                            readMoreColor = readMoreColor,
                        )
            }
        }

    RayoText(
        text = expandedText,
        modifier = modifier,
        textColor = textColor,
        textAlign = TextAlign.Start,
        maxLines = if (expanded) Int.MAX_VALUE else maxLines,
        onTextLayout = onTextLayout,
        textStyle = AppTheme.typography.body2,
    )
}

/** This text with [readMoreText] after it in [readMoreColor]; the expanded text gets a space before it. */
private fun AnnotatedString.buildSpanStyleInfo(readMoreText: String, isExpanded: Boolean, readMoreColor: Color) =
    buildAnnotatedString {
        append(this@buildSpanStyleInfo)
        if (isExpanded) append(" ")
        withStyle(SpanStyle(color = readMoreColor)) { append(readMoreText) }
    }
