/*
 * Shows text clipped to maxLines with a bold read-more label when it overflows, and switches to
 * the full text with a bold read-less label on click. The first layout pass measures the plain
 * text. onTextLayout then detects visual overflow, sets overflowState and builds both labelled
 * strings, which replace the plain text on the next composition. All four state holders are keyed
 * to text, so a new text starts collapsed and unmeasured.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle

@Composable
private fun ReadMoreTextLayout(
    text: String,
    maxLines: Int,
    readMoreLabel: String,
    readLessLabel: String,
    style: TextStyle,
    textColor: Color
) {
    val truncatedText = remember(text) { mutableStateOf(AnnotatedString(text)) }
    val expandedText = remember(text) { mutableStateOf(AnnotatedString(text)) }
    val isExpanded = remember(text) { mutableStateOf(false) }
    val overflowState = remember(text) { mutableStateOf(false) }

    Text(
        text = if (overflowState.value) {
            if (isExpanded.value) expandedText.value else truncatedText.value
        } else {
            // Until overflow is found, the unlabelled text is laid out so onTextLayout measures it
            // without any suffix.
            AnnotatedString(text)
        },
        modifier = Modifier.clickable(
            enabled = overflowState.value,
            onClick = {
                isExpanded.value = !isExpanded.value
                if (!isExpanded.value) {
                    // Clearing overflowState on collapse brings back the plain text under
                    // maxLines, so onTextLayout detects overflow again and rebuilds the truncated
                    // string.
                    overflowState.value = false
                }
            }
        ),
        maxLines = if (isExpanded.value) Int.MAX_VALUE else maxLines,
        style = style,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = { textLayoutResult ->
            val lastLineIndex = maxLines - 1
            if (textLayoutResult.hasVisualOverflow) {
                // This branch only runs while collapsed, because a maxLines of Int.MAX_VALUE
                // cannot overflow.
                overflowState.value = true
                val exp = buildAnnotatedString {
                    append(text)
                    append("  ")
                    withStyle(style = SpanStyle(color = textColor, fontWeight = FontWeight.Bold)) {
                        append(readLessLabel)
                    }
                }
                expandedText.value = exp
                // Cuts at the visible end of the last allowed line, then drops
                // readMoreLabel.length + 4 characters to make room for the suffix. With a
                // 9-character label, 13 characters are dropped, or everything if the cut is
                // shorter than that.
                val adjustedText =
                    text.substring(
                        startIndex = 0,
                        endIndex = textLayoutResult.getLineEnd(lastLineIndex, true)
                    )
                        .dropLast(
                            readMoreLabel.length + 4
                        )
                        .trimEnd()


                truncatedText.value = buildAnnotatedString {
                    append(adjustedText)
                    append("... ")
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            color = textColor, fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(readMoreLabel)
                    }
                }
            }
        }
    )
}
