/*
 * Renders a one-field form for editing a name: a text input, an optional error message below it,
 * and a submit button aligned to the bottom of the same full-screen box. The caller holds all
 * state, including the name, the error, and the enabled and loading flags. Edits come back through
 * onNameChange and submission through onSubmit.
 */
package com.cyrolio.audio.ui.settings.account

import adaptive.constrainWidthOnTablet
import adaptive.imePaddingMinusBottomNavBar
import adaptive.orWideScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resetscreen.InputErrorMessage
import app.theme.AppTheme
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.Input
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoText

@Composable
internal fun AccountEditForm(
    topPadding: Dp,
    useZeroInsets: Boolean,
    fullWidth: Boolean,
    onSubmit: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
    isEnabled: Boolean,
    isLoading: Boolean,
    inputError: InputErrorMessage?,
    name: String,
    onNameChange: (String) -> Unit
) {
    // The background comes before the padding modifiers, so it also fills the padded area. The top
    // inset is topPadding plus spacing32, and useZeroInsets swaps the mini-player padding for
    // zero. BottomCenter alignment applies to both children, and the button is drawn after the
    // column, so it sits on top of it.
    Box(
        modifier = Modifier
            .background(AppTheme.colors.neutral0to1000)
            .padding(top = topPadding + AppTheme.spacing.spacing32)
            .padding(if (useZeroInsets) PaddingValues(0.dp) else LocalMiniPlayerPadding.current)
            .navigationBarsPadding()
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The height fraction is 1, or 0.7 when fullWidth is false, as selected by orWideScreen.
        // With a single child, SpaceBetween places the input group at the top of the column.
        Column(
            modifier = Modifier
                .fillMaxHeight(orWideScreen(1f, if (fullWidth) 1f else 0.7f))
                .constrainWidthOnTablet()
                .padding(horizontal = orWideScreen(AppTheme.spacing.spacing24, 0.dp)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(verticalArrangement = Arrangement.Top) {
                Input(
                    value = name,
                    onValueChange = { onNameChange(it) },
                    label = stringResource(StringRes.change_name_input_hint),
                    testTag = "name_input_field",
                    isError = inputError != null,
                )
                // The same null check also drives isError on the input, so the error outline and
                // the message text always appear together.
                if (inputError != null) {
                    Spacer(Modifier.height(AppTheme.spacing.spacing8))
                    RayoText(
                        text = stringResource(inputError.stringResource),
                        color = AppTheme.colors.error,
                        style = AppTheme.typography.body.regular,
                    )
                }
            }
        }
        PrimaryButton(
            text = stringResource(StringRes.change_password_update_password_button),
            modifier = Modifier
                .testTag("update_button")
                .constrainWidthOnTablet()
                .imePaddingMinusBottomNavBar()
                .padding(horizontal = orWideScreen(AppTheme.spacing.spacing24, 0.dp)),
            onClick = {
                keyboardController?.hide()
                onSubmit()
            },
            enabled = isEnabled,
            isLoading = isLoading,
        )
    }
}
