/*
 * Shows a confirmation screen that tells the user to check their email, with one button that calls
 * the supplied navigateBack lambda. A Box stacks two columns, both aligned to its bottom center.
 * The first holds an icon, a title and body text, centered within a fraction of the height. The
 * second holds the full-width button with a gap below it. The caller's modifier goes only to the
 * outer Box, so its size decides where both columns sit.
 */
package com.cyrolio.design.component

import adaptive.constrainWidthOnTablet
import adaptive.isLandscape
import adaptive.orWideScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resource.StringIds
import app.theme.AppTheme

@Composable
@Suppress("FunctionName", "MagicNumber", "LongMethod")
fun EmailSent(
    modifier: Modifier = Modifier,
    navigateBack: () -> Unit,
    navigateBackButtonText: String
) {
    // Read once so the height fraction below can differ by orientation.
    val isLandscape = LocalConfiguration.current.isLandscape
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // The Box aligns children to its bottom, so a fraction under 1f leaves the top empty. For
        // example, 0.7f makes this column span the lower 70 percent of the Box, with its content
        // centered in that span. Landscape passes 1f instead of 0.7f.
        Column(
            modifier = Modifier
                .fillMaxHeight(1f.orWideScreen(if (isLandscape) 1f else 0.7f))
                .constrainWidthOnTablet()
                .padding(horizontal = AppTheme.spacing.spacing24.orWideScreen(0.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                painter = painterResource(id = AppTheme.icons.emailSent),
                contentDescription = null,
                modifier = Modifier.size(60.dp),
                tint = AppTheme.colors.primary500to300
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.iconSpacing))
            RayoText(
                text = stringResource(id = StringIds.check_your_email_title),
                color = AppTheme.colors.neutral1000to0,
                style = AppTheme.typography.heading.titleStyle,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.titleSpacing))
            RayoText(
                text = stringResource(id = StringIds.check_your_email_body),
                color = AppTheme.colors.neutral650to350,
                style = AppTheme.typography.body.bodyStyle,
                textAlign = TextAlign.Center
            )
        }
        // This column is drawn after the text column, so it sits on top of it where they overlap
        // at the bottom.
        Column(
            modifier = Modifier
                .constrainWidthOnTablet()
                .padding(horizontal = AppTheme.spacing.spacing24.orWideScreen(0.dp))
        ) {
            // The button is always enabled, so each tap calls navigateBack.
            PrimaryButton(
                text = navigateBackButtonText,
                onClick = navigateBack,
                modifier = Modifier.fillMaxWidth(),
                enabled = true
            )
            // Keeps the button spacing40 above the Box's bottom edge.
            Spacer(modifier = Modifier.height(height = AppTheme.spacing.spacing40))
        }
    }
}
