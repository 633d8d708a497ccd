/*
 * Shows a full-width row with a checkbox on the left and a consent sentence on the right, in which
 * the terms and privacy-policy phrases are colored, tappable links. The checkbox gets data.enabled
 * and data.onSelected, so the caller holds that state. The sentence is rebuilt from string
 * resources on each composition, so it follows the current locale.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import app.resource.StringIds
import app.theme.AppTheme

@Composable
fun TermsAndConditionsBox(
    data: TermsAndConditionData,
    termsAndConditionsUrl: String,
    privacyPolicyUrl: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // UI tests can find the checkbox by its tos_checkbox test tag.
        RayoCheckbox(
            data.enabled,
            Modifier
                .testTag("tos_checkbox"),
            data.onSelected,
        )

        // Puts the theme's spacing between the checkbox and the sentence.
        Spacer(modifier = Modifier.width(AppTheme.dimens.spacing))

        // "I agree to the <terms> and <privacy policy>", both parts linked and highlighted
        val annotatedString = buildAnnotatedString {
            append(stringResource(StringIds.i_agree_to_the))
            // The spaces are appended outside the styled spans, so they are neither colored nor
            // tappable.
            append(" ")
            withStyle(
                style = SpanStyle(color = AppTheme.colors.primary500to300)
            ) {
                // The link is nested inside the style, so both cover only the phrase text. Tapping
                // it opens the URL through the platform's default URI handler.
                withLink(
                    link = LinkAnnotation.Url(
                        termsAndConditionsUrl,
                    )
                ) {
                    append(stringResource(StringIds.terms_and_conditions))
                }
            }
            append(" ")
            append(stringResource(StringIds.and))
            append(" ")
            withStyle(
                style = SpanStyle(color = AppTheme.colors.primary500to300)
            ) {
                withLink(
                    link = LinkAnnotation.Url(
                        privacyPolicyUrl,
                    )
                ) {
                    append(stringResource(StringIds.privacy_policy))
                }
            }
        }

        // The neutral base color applies to the plain words, and the span colors override it on
        // the two links.
        Text(
            text = annotatedString,
            style = AppTheme.typography.body.small.copy(
                color = AppTheme.colors.neutral1000to0,
            ),
        )
    }
}
