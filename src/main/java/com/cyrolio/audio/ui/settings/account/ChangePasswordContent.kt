/*
 * Renders a change-password form from state and callbacks that the caller supplies in the
 * constructor. The composable invoke only reads those values and forwards user events back through
 * the callbacks, so the caller must create a new instance to show new state. Inside a
 * bottom-aligned box, a scrolling column places the two password fields at the top and the update
 * button at the bottom. The old-password error appears in one of two places. It sits under the
 * old-password field when the new password is valid; when both are in error it takes the place of
 * the length hint under the new-password field. Pressing update calls onUpdateClick and then hides
 * the keyboard.
 */
package com.cyrolio.audio.ui.settings.account

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.resetscreen.InputErrorMessage
import app.theme.AppTheme
import adaptive.constrainWidthOnTablet
import adaptive.imePaddingMinusBottomNavBar
import adaptive.orWideScreen

import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.Input
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.TextFieldOptions

/**
 * Every property is read-only and comes from the caller. The only state kept inside the
 * composition is the column's scroll position.
 */
class ChangePasswordContent(
    val useZeroPadding: Boolean,
    val fullWidth: Boolean,
    val bringIntoViewRequester: BringIntoViewRequester,
    val oldPasswordHidden: Boolean,
    val newPasswordHidden: Boolean,
    val oldPasswordError: InputErrorMessage?,
    val oldPassword: String,
    val onOldPasswordChange: (String) -> Unit,
    val onToggleOldPasswordVisibility: () -> Unit,
    val passwordFocusRequester: FocusRequester,
    val newPasswordHasError: Boolean,
    val newPassword: String,
    val onNewPasswordChange: (String) -> Unit,
    val onToggleNewPasswordVisibility: () -> Unit,
    val onUpdateClick: () -> Unit,
    val keyboardController: SoftwareKeyboardController?,
    val updateButtonEnabled: Boolean,
    val updateButtonLoading: Boolean,
) {

    /**
     * bottomInset is added to spacing32 and used as the top padding of the whole form. Example: an
     * inset of 16.dp with spacing32 gives 48.dp above the box.
     */
    @Composable
    operator fun invoke(bottomInset: Dp) {
        // The padding steps are applied in order: top, navigation bars, then the mini-player
        // padding, which useZeroPadding can replace with zero. Background comes after them, so the
        // padded margins stay uncoloured.
        Box(
            modifier = Modifier
                .padding(top = bottomInset + AppTheme.spacing.spacing32)
                .navigationBarsPadding()
                .padding(if (useZeroPadding) PaddingValues(0.dp) else LocalMiniPlayerPadding.current)
                .fillMaxSize()
                .background(AppTheme.colors.neutral0to1000),
            contentAlignment = Alignment.BottomCenter

        ) {
            // The height fraction comes from orWideScreen, which is given 1f and a second value of
            // 1f when fullWidth is set or 0.7f otherwise. verticalScroll comes before the
            // horizontal padding, so the padding scrolls with the content. SpaceBetween pushes the
            // button group to the bottom whenever there is spare height.
            Column(
                modifier = Modifier
                    .fillMaxHeight(orWideScreen(1f, if (fullWidth) 1f else 0.7f))
                    .constrainWidthOnTablet()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = orWideScreen(AppTheme.spacing.spacing24, 0.dp)),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // One flag, oldPasswordHidden, picks both the field option and the icon, so
                    // masking and icon cannot disagree. The field shows its error state whenever
                    // oldPasswordError is non-null.
                    Input(
                        value = oldPassword,
                        onValueChange = onOldPasswordChange,
                        label = stringResource(StringRes.change_password_old_password_input_hint),
                        testTag = "password_input_field",
                        isError = oldPasswordError != null,
                        onIconClick = onToggleOldPasswordVisibility,
                        options = if (oldPasswordHidden) {
                            TextFieldOptions.PASSWORD
                        } else {
                            TextFieldOptions.PASSWORD_VISIBLE
                        },
                        iconRes = if (oldPasswordHidden) {
                            AppTheme.icons.passwordHiddenIcon
                        } else {
                            AppTheme.icons.passwordVisibleIcon
                        },
                        focusRequester = passwordFocusRequester,
                    )

                    // Example: if oldPasswordError is set and newPasswordHasError is false, the
                    // message appears here and the length hint stays under the new field. If both
                    // are set, nothing is added here.
                    if (
                        oldPasswordError != null &&
                        !newPasswordHasError
                    ) {
                        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing8))
                        RayoText(
                            text = stringResource(oldPasswordError.stringResource),
                            textStyle = AppTheme.typography.caption.regular,
                            color = AppTheme.colors.error
                        )
                    }

                    Spacer(modifier = Modifier.height(AppTheme.spacing.spacing20))

                    // This field reuses the same test tag and focus requester as the old-password
                    // field.
                    Input(
                        value = newPassword,
                        onValueChange = onNewPasswordChange,
                        label = stringResource(StringRes.change_password_new_password_input_hint),
                        testTag = "password_input_field",
                        isError = newPasswordHasError,
                        onIconClick = onToggleNewPasswordVisibility,
                        options = if (newPasswordHidden) {
                            TextFieldOptions.PASSWORD
                        } else {
                            TextFieldOptions.PASSWORD_VISIBLE
                        },
                        iconRes = if (newPasswordHidden) {
                            AppTheme.icons.passwordHiddenIcon
                        } else {
                            AppTheme.icons.passwordVisibleIcon
                        },
                        focusRequester = passwordFocusRequester,
                    )

                    Spacer(modifier = Modifier.height(AppTheme.spacing.spacing8))

                    // The error replaces the length hint below the new password field
                    val textToDisplay: Pair<Int, Color> = if (
                        oldPasswordError != null &&
                        newPasswordHasError
                    ) {
                        // This branch runs only when both errors are present. If
                        // newPasswordHasError is true but oldPasswordError is null, the field is
                        // marked as an error while the caption keeps showing the neutral length
                        // hint.
                        Pair(oldPasswordError.stringResource, AppTheme.colors.error)
                    } else {
                        Pair(
                            StringRes.change_password_minimum_character_length_text,
                            AppTheme.colors.neutral650to350
                        )
                    }

                    // A caption is always drawn here, either the hint or the error, so the gap
                    // between the fields and the button does not change.
                    RayoText(
                        text = stringResource(textToDisplay.first),
                        color = textToDisplay.second,
                        textStyle = AppTheme.typography.caption.regular
                    )
                }

                // This keeps at least spacing24 between the fields and the button when
                // SpaceBetween has no extra height to share out.
                Spacer(modifier = Modifier.height(AppTheme.spacing.spacing24))

                // The requester is attached to the button group alone, so a caller holding
                // bringIntoViewRequester can scroll exactly this area into view.
                Column(
                    modifier = Modifier
                        .bringIntoViewRequester(bringIntoViewRequester),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Whether the button is enabled and whether it shows loading are both decided
                    // by the caller. The onClick handler calls keyboardController?.hide() after
                    // onUpdateClick returns, and skips it when the controller is null.
                    PrimaryButton(
                        text = stringResource(StringRes.change_password_update_password_button),
                        modifier = Modifier
                            .testTag("update_button")
                            .fillMaxWidth()
                            .imePaddingMinusBottomNavBar(),
                        onClick = {
                            onUpdateClick().also { keyboardController?.hide() }
                        },
                        enabled = updateButtonEnabled,
                        isLoading = updateButtonLoading
                    )
                }
            }
        }
    }
}
