/*
 * Renders the premium management body text with the support email picked out in the primary color.
 * It finds the email inside the body string, colors that range and everything before it, then
 * appends the body and hands the styled text to RayoText.
 */
package com.cyrolio.audio.ui.settings.premium

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.RayoText
import app.theme.AppTheme

internal val ManageSubscriptionText: @Composable () -> Unit = {
    val context = stringResource(StringRes.premium_manage_body)
    val emailText = stringResource(StringRes.premium_email)
    RayoText(
        AnnotatedString.Builder().apply {
            // indexOf matches only the first occurrence; for a body "Write to ABC now" and email
            // "ABC", emailIndex is 9 and stringLength 12, so characters 9 to 11 get the primary
            // color.
            val emailIndex = context.indexOf(emailText)
            val stringLength = emailIndex + emailText.length
            val color = AppTheme.colors.primary500to300
            val spanStyle = SpanStyle(color = color)
            val neutralColor = AppTheme.colors.neutral1000to0
            val neutralSpanStyle = SpanStyle(color = neutralColor)
            addStyle(
                style = spanStyle,
                start = emailIndex,
                end = stringLength,
            )

            // Only text before the email is given the neutral color; text after it gets no span
            // from this builder.
            addStyle(
                style = neutralSpanStyle,
                start = 0,
                end = emailIndex,
            )

            // The style ranges are stored on the builder before any text exists and only take
            // effect against this appended body.
            append(context)
        }.toAnnotatedString(),
        modifier = Modifier.padding(top = AppTheme.dimens.topPadding),
        style = AppTheme.typography.body.regular,
    )
}
