/*
 * Builds the heading block for the nearby-stations section: an optional title and subtitle, a
 * fixed section heading, then a line that depends on whether a postcode is known. Every text fills
 * the width and uses the caller's TextAlign, so one value keeps the whole block aligned alike.
 * When the postcode is null or empty, the last line becomes clickable and calls onEnterPostcode;
 * otherwise a plain caption is shown and the callback goes unused.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import adaptive.orWideScreen
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.RayoClickableText
import com.cyrolio.design.component.RayoText

@Composable
internal fun NearbyStationsHeader(
    title: String?,
    textAlign: TextAlign,
    subtitle: String?,
    postcode: String?,
    onEnterPostcode: () -> Unit,
) {
    Column {
        // Null and empty titles are both skipped, and so is the 32 top spacing that only the title
        // carries.
        if (!title.isNullOrEmpty()) {
            // The gap below the title is one of two spacings, 8 or 16, chosen by orWideScreen.
            RayoText(
                text = title,
                color = AppTheme.colors.neutral1000to0,
                textAlign = textAlign,
                style = AppTheme.typography.heading.titleStyle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = AppTheme.spacing.spacing32,
                        bottom = orWideScreen(
                            AppTheme.spacing.spacing8,
                            AppTheme.spacing.spacing16,
                        ),
                    ),
            )
        }

        // The subtitle carries the larger 40 bottom gap, so without it the section heading sits
        // directly under the title's smaller gap.
        if (!subtitle.isNullOrEmpty()) {
            RayoText(
                text = subtitle,
                color = AppTheme.colors.neutral650to350,
                textAlign = textAlign,
                style = AppTheme.typography.body.bodyStyle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.spacing.spacing40),
            )
        }
        
        // The section heading is always shown, even when both title and subtitle are absent.
        RayoText(
            text = stringResource(StringRes.onboarding_stations_near_you),
            color = AppTheme.colors.neutral1000to0,
            textAlign = textAlign,
            style = AppTheme.typography.heading.headerStyle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = AppTheme.spacing.spacing8),
        )
        // An empty postcode counts as missing, the same as null.
        if (!postcode.isNullOrEmpty()) {
            RayoText(
                text = stringResource(StringRes.onboarding_stations_tailored),
                color = AppTheme.colors.neutral650to350,
                textAlign = textAlign,
                style = AppTheme.typography.body.captionStyle,
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            // Only this branch wires onEnterPostcode; the prompt and the button label are passed
            // as separate strings.
            RayoClickableText(
                unClickableText = stringResource(StringRes.onboarding_stations_no_postcode),
                clickableText = stringResource(StringRes.enter_postcode_button),
                neutralColor = AppTheme.colors.neutral650to350,
                modifier = Modifier.fillMaxWidth(),
                textAlign = textAlign,
                onClick = onEnterPostcode,
            )
        }
    }
}
