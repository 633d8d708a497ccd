/*
 * Lays out the onboarding postcode sheet as one column: title, subtitle, a postcode field and,
 * pinned to the bottom, Confirm and Cancel buttons. It holds no state of its own. The caller
 * supplies the postcode, an optional error string resource and the Confirm enabled and loading
 * flags, and gets edits, confirm and cancel back through callbacks. The configuration's
 * wide-screen flag and the tablet helpers change alignment and spacing on large screens.
 */
package com.cyrolio.audio.ui.onboarding

import adaptive.constrainWidthOnTablet
import adaptive.isWideScreen
import adaptive.orTabletHorizontalSpacing
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.PostcodeInput
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.SmallTextButton

/** Bottom sheet content: a [PostcodeInput] with Confirm and Cancel at the bottom. */
@Composable
internal fun PostcodeSheetMainColumn(
    configuration: Configuration,
    postcode: String,
    onPostcodeChanged: (String) -> Unit,
    postcodeErrorRes: Int?,
    onConfirm: () -> Unit,
    confirmEnabled: Boolean,
    confirmLoading: Boolean,
    onCancel: () -> Unit,
) {
    // fillMaxHeight gives the column the sheet's full height, so the Box below has a bounded
    // height to fill and can push the buttons to the bottom.
    Column(
        modifier = Modifier
            .padding(
                horizontal = orTabletHorizontalSpacing(AppTheme.spacing.spacing24),
                vertical = AppTheme.spacing.spacing24,
            )
            .fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing4),
        horizontalAlignment = if (configuration.isWideScreen) {
            // On wide screens every child is centred horizontally, including the heading texts and
            // the input.
            Alignment.CenterHorizontally
        } else {
            Alignment.Start
        },
    ) {
        // Top content keeps natural size at the top.
        Spacer(Modifier.height(height = AppTheme.spacing.spacing8))
        RayoText(
            text = stringResource(StringRes.postcode_title),
            color = AppTheme.colors.neutral1000to0,
            style = AppTheme.typography.heading.title,
        )
        RayoText(
            text = stringResource(StringRes.postcode_subtitle),
            style = AppTheme.typography.body.subtitle,
            color = AppTheme.colors.neutral650to350,
        )

        Spacer(Modifier.height(height = AppTheme.spacing.spacing16))
        // The error resource is resolved only when present. A null id passes a null error, so the
        // input shows no error text.
        val postcodeError = postcodeErrorRes?.let { resource -> stringResource(resource) }
        PostcodeInput(
            postcode = postcode,
            onPostcodeInputChanged = onPostcodeChanged,
            postcodeError = postcodeError,
            onboarding = true,
        )

        // Column children are measured in order, so fillMaxSize takes only the height left below
        // the input. Bottom alignment then pins the buttons there, and the navigation-bar and IME
        // padding keep them above the system bar and the keyboard.
        Box(
            modifier = Modifier
                .background(AppTheme.colors.neutral0to1000)
                .navigationBarsPadding()
                .imePadding()
                .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // This inner column is start-aligned, so each button centres itself with its own align
            // modifier.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier,
            ) {
                // While confirmLoading is true the button shows its loading state, and
                // confirmEnabled decides whether taps reach onConfirm.
                PrimaryButton(
                    text = stringResource(StringRes.confirm),
                    onClick = onConfirm,
                    modifier = Modifier
                        .constrainWidthOnTablet()
                        .align(alignment = Alignment.CenterHorizontally),
                    enabled = confirmEnabled,
                    isLoading = confirmLoading,
                )
                // Padding comes after align, so the gap sits between the two buttons and not
                // outside the centred slot.
                SmallTextButton(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(top = AppTheme.spacing.spacing16),
                    text = stringResource(StringRes.cancel),
                    style = AppTheme.typography.action.small,
                    onClick = onCancel,
                )
            }
        }
    }
}
