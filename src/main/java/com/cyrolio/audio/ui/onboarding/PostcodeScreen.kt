/*
 * Lays out the postcode entry step: title and subtitle at the top, then the postcode field and a
 * confirm button pushed apart to fill the remaining height. The caller owns all state; the screen
 * only shows postcode, errorRes, loading and enabled, and reports edits through onPostcodeChange.
 * Pressing confirm first asks the software keyboard to hide, if a controller was given, and then
 * calls onConfirm. The outer box pads for the navigation bars and the keyboard, so the content is
 * laid out above both.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import adaptive.constrainWidthOnTablet
import adaptive.orWideScreen
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.PostcodeInput
import com.cyrolio.design.component.RayoText

@Composable
internal fun PostcodeScreen(
    topPadding: Dp,
    wideLayout: Boolean,
    postcode: String,
    onPostcodeChange: Function1<String, Unit>,
    errorRes: Int?,
    onConfirm: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
    loading: Boolean,
    enabled: Boolean,
) {
    // The background comes before the padding below, so it also fills the top inset of topPadding
    // plus 32.
    val modifier  = Modifier
        .background(AppTheme.colors.neutral0to1000)

    // Content is anchored bottom-centre, so when the column is shorter than the box, for example
    // 0.7 of its height, the free space ends up above it.
    Box(
        modifier = modifier
            .padding(top = topPadding + AppTheme.spacing.spacing32)
            .navigationBarsPadding()
            .imePadding()
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // orWideScreen picks between 1.0 and a value that is also 1.0 when wideLayout is true, so
        // the height shrinks to 0.7 only when wideLayout is false and orWideScreen takes its
        // second argument.
        Column(
            modifier = Modifier
                .fillMaxHeight(orWideScreen(1.0f, if (wideLayout) 1.0f else 0.7f))
                .constrainWidthOnTablet()
                .padding(horizontal = orWideScreen(AppTheme.spacing.spacing24, 0.dp)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            RayoText(
                text = stringResource(StringRes.postcode_title),
                color = AppTheme.colors.neutral1000to0,
                style = AppTheme.typography.heading.titleStyle,
            )
            RayoText(
                text = stringResource(StringRes.postcode_subtitle),
                color = AppTheme.colors.neutral650to350,
                style = AppTheme.typography.body.bodyStyle,
            )
            // A fixed 24 gap separates the texts from the input area.
            Spacer(Modifier.height(AppTheme.spacing.spacing24))
            // This inner column takes the remaining height and spreads its two children apart,
            // putting the input at the top and the button at the bottom.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // errorRes becomes a string only when it is non-null, so a null id passes no error
                // to the field.
                PostcodeInput(
                    postcode = postcode,
                    onPostcodeInputChanged = onPostcodeChange,
                    postcodeError = errorRes?.let { stringResource(it) },
                    onboarding = true,
                )
                // Keyed on onConfirm and keyboardController, so the same lambda is reused across
                // recompositions until either of them changes.
                val confirmAction: () -> Unit = remember(onConfirm, keyboardController) {
                    {
                        // Hiding is requested before onConfirm runs; a null controller simply
                        // skips this step.
                        keyboardController?.hide()
                        onConfirm()
                    }
                }
                // The test tag gives UI tests a stable handle on the button; loading and enabled
                // pass straight through from the caller.
                PrimaryButton(
                    text = stringResource(StringRes.confirm),
                    onClick = confirmAction,
                    modifier = Modifier.testTag("confirm_button")
                        .fillMaxWidth()
                        .padding(bottom = AppTheme.spacing.spacing32),
                    isLoading = loading,
                    enabled = enabled,
                )
            }
        }
    }
}
