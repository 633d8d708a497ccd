/*
 * Shows the localized privacy policy label as link-styled text, and a tap opens the policy URL
 * from string resources through the platform URI handler. The test tag lets UI tests find the
 * link.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.cyrolio.design.modifier.safeClickable
import app.resource.StringIds
import app.theme.AppTheme

@Composable
@JvmName("ClickablePrivacyPolicyText_FNF3uiM")
fun ClickablePrivacyPolicyText(
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.body.link,
    color: Color = AppTheme.colors.primary500to300,
) {
    val uriHandler = LocalUriHandler.current
    val privacyPolicyLink = stringResource(StringIds.privacy_policy_url)
    // The click lambda is remembered with the handler and URL as keys, so safeClickable gets the
    // same instance until one of them changes. A null indication means a press shows no ripple.
    RayoText(
        text = stringResource(StringIds.privacy_policy),
        modifier = modifier
            .testTag("privacy_policy")
            .safeClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = remember(uriHandler, privacyPolicyLink) {
                    {
                        // The URL is read from resources, so each locale can point to its own
                        // policy page.
                        uriHandler.openUri(privacyPolicyLink)
                    }
                },
            ),
        color = color,
        style = style,
    )
}
