/*
 * Renders a full-screen error page for a DialogSpec.AbstractDialog value and a retry callback.
 * ErrorScreen fills the screen with a themed background, pushes its content down by the given top
 * spacing, and picks a title, body, button label and icon for each of the three handled error
 * types. ErrorContent then lays these out as a centred column of mirrored icon, title, description
 * and outlined button. The retry lambda goes straight through to the button's onClick, so the
 * caller decides what retrying does, and all strings are resolved from StringIds during
 * composition.
 */
package app.errors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import adaptive.constrainWidthOnTablet
import adaptive.orWideScreen

import app.resource.StringIds
import app.theme.AppTheme

import com.cyrolio.design.component.OutlinedButton
import com.cyrolio.design.component.RayoText

/**
 * The spacing value only pads the top edge. retryAction is never invoked here; it is handed
 * unchanged to whichever branch matches.
 */
@Composable
@JvmName("ErrorScreen")
fun ErrorScreen(
    fullScreenError: DialogSpec.AbstractDialog,
    spacing: Dp,
    retryAction: () -> Unit
) {
    // Background comes before padding, so the colour also covers the top strip. Padding comes
    // before fillMaxSize, so the centred content sits below that strip: with spacing 24.dp, a
    // 24.dp coloured band stays above it.
    Box(
        modifier = Modifier
            .background(AppTheme.colors.neutral0to1000)
            .padding(top = spacing)
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The branches differ only in the string resources and the icon they pass to ErrorContent.
        when (fullScreenError) {
            is ServerError -> {
                ErrorContent(
                    retry = retryAction,
                    title = stringResource(StringIds.server_outage_title),
                    description = stringResource(StringIds.server_outage_text),
                    retryButtonText = stringResource(StringIds.server_outage_retry_button),
                    iconId = AppTheme.Icons.serverOutage,
                )
            }

            is NoConnection -> {
                ErrorContent(
                    retry = retryAction,
                    title = stringResource(StringIds.no_connection_title),
                    description = stringResource(StringIds.no_connection_text),
                    retryButtonText = stringResource(StringIds.no_connection_try_again),
                    iconId = AppTheme.Icons.noConnection,
                )
            }

            is GenericError -> {
                ErrorContent(
                    retry = retryAction,
                    title = stringResource(StringIds.generic_error_title),
                    description = stringResource(StringIds.generic_error_body),
                    retryButtonText = stringResource(StringIds.no_connection_try_again),
                    iconId = AppTheme.Icons.genericError,
                )
            }
        }
    }
}

/**
 * A stateless layout shared by the three error cases. Every text arrives already resolved, and
 * iconId is a drawable resource id for painterResource.
 */
@Composable
fun ErrorContent(
    retry: () -> Unit,
    title: String,
    description: String,
    retryButtonText: String,
    iconId: Int
) {
    val paddingHorizontal = AppTheme.spacing.pageMargin.orWideScreen(0.dp)

    // Children stack from the top and are centred horizontally. Vertical centring on the screen
    // comes from the parent Box's contentAlignment.
    Column(
        modifier = Modifier
            .constrainWidthOnTablet()
            .padding(horizontal = paddingHorizontal),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative and
        // the title carries the meaning. The negative scale flips only the drawing and keeps the
        // 60.dp layout slot.
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            // mirrored horizontally
            modifier = Modifier
                .size(60.dp)
                .scale(scaleX = -1f, scaleY = 1f),
            tint = AppTheme.colors.primary500to300
        )

        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing16))

        RayoText(
            text = title,
            style = AppTheme.typography.heading.title,
            color = AppTheme.colors.neutral1000to0,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing8))

        RayoText(
            text = description,
            style = AppTheme.typography.body.paragraph,
            textAlign = TextAlign.Center,
            color = AppTheme.colors.neutral650to350,
            maxLines = 2
        )

        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing16))

        // Tests that find the retry button by this tag need the same string if it changes.
        OutlinedButton(
            text = retryButtonText,
            onClick = retry,
            modifier = Modifier.testTag("error_retry_button")
        )
    }
}
