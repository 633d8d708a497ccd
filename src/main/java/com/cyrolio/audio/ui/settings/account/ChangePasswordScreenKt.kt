/*
 * Builds the change-password screen by collecting the view model's flows into Compose state and
 * passing those values, plus method references on the model, down to ChangePasswordContent. User
 * input and clicks travel back up only through those references, so the view model owns every
 * value the form shows. The outer ChangePasswordContent handles configuration, keyboard and focus
 * objects and back handling, then calls an inner ChangePasswordContent overload with the top
 * padding supplied by ContentWithTopAppBar. Both the system back handler and the top bar's
 * navigation button call onBackClick, which the screen binds to the model's onNavigateBackClicked.
 */
package com.cyrolio.audio.ui.settings.account

import com.cyrolio.design.component.Snackbar
import adaptive.isLandscape
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resetscreen.InputErrorMessage
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.BackNavigationWithSnackbar
import com.cyrolio.audio.ui.analytics.TrackScreen
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyrolio.design.component.TopAppBar
import com.cyrolio.audio.ui.main.MainBackHandler
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.domain.TrackedScreen
import kotlinx.coroutines.delay

@Composable
fun ChangePasswordScreen(
    onNavigateBack: (Snackbar?) -> Unit,
    model: ChangePasswordViewModel = hiltViewModel(),
) {
    TrackScreen(screen = TrackedScreen.EDIT_PASSWORD_PAGE)

    val oldPassword by model.oldPassword.collectAsStateWithLifecycle()
    val newPassword by model.newPassword.collectAsStateWithLifecycle()
    val updateErrorMessage by model.updateErrorMessage.collectAsStateWithLifecycle()
    val hideOldPassword by model.hideOldPassword.collectAsStateWithLifecycle()
    val hideNewPassword by model.hideNewPassword.collectAsStateWithLifecycle()
    // This is the only collection given an initial value; until the source first emits, the update
    // button is treated as disabled.
    val shouldEnableUpdateButton by model.shouldEnableUpdateButton.collectAsStateWithLifecycle(
        initialValue = false,
    )
    val isLoading by model.isLoading.collectAsStateWithLifecycle()

    // Receives the model together with the navigation callback, so the screen's onNavigateBack is
    // never called directly anywhere in this file.
    BackNavigationWithSnackbar(model, onNavigateBack)

    // Keyed on model, each reference object is created once per model instead of on every
    // recomposition, so the content receives the same lambda instances between state changes.
    val onOldPasswordChange = remember(model) { model::onOldPasswordInputChanged }
    val onNewPasswordChange = remember(model) { model::onNewPasswordInputChanged }
    val toggleOldPasswordVisibility = remember(model) { model::toggleOldPasswordVisibility }
    val toggleNewPasswordVisibility = remember(model) { model::toggleNewPasswordVisibility }
    val updatePassword = remember(model) { model::updatePassword }
    val onBackClick = remember(model) { model::onNavigateBackClicked }

    ChangePasswordContent(
        oldPassword = oldPassword,
        onOldPasswordChange = onOldPasswordChange,
        newPassword = newPassword,
        onNewPasswordChange = onNewPasswordChange,
        oldPasswordHidden = hideOldPassword,
        newPasswordHidden = hideNewPassword,
        onToggleOldPasswordVisibility = toggleOldPasswordVisibility,
        onToggleNewPasswordVisibility = toggleNewPasswordVisibility,
        oldPasswordError = updateErrorMessage,
        shouldEnableUpdateButton = shouldEnableUpdateButton,
        isLoading = isLoading,
        onUpdateClick = updatePassword,
        onBackClick = onBackClick,
    )
}

@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun ChangePasswordContent(
    oldPassword: String,
    newPassword: String,
    onOldPasswordChange: (String) -> Unit,
    onNewPasswordChange: (String) -> Unit,
    oldPasswordHidden: Boolean,
    newPasswordHidden: Boolean,
    onToggleOldPasswordVisibility: () -> Unit,
    onToggleNewPasswordVisibility: () -> Unit,
    oldPasswordError: InputErrorMessage?,
    isLoading: Boolean,
    shouldEnableUpdateButton: Boolean,
    onUpdateClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The landscape flag is passed on as fullWidth for the inner form.
    val isLandscape = LocalConfiguration.current.isLandscape

    val keyboardController = LocalSoftwareKeyboardController.current
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val newPasswordFocusRequester = remember { FocusRequester() }
    val isImeVisible = WindowInsets.isImeVisible
    // Only an error carrying this one resource marks the new-password field; any other error
    // message reaches the form solely as oldPasswordError. For example, a same-as-old error gives
    // newPasswordHasError = true, while a different error gives false.
    val isNewPasswordSameAsOld =
        oldPasswordError?.stringResource == StringRes.change_password_new_same_as_old_error_message

    // Once the keyboard has opened, scroll the form back into view.
    LaunchedEffect(isImeVisible) {
        // The effect restarts whenever visibility flips; on hiding it does nothing, and a flip
        // within the delay cancels the pending scroll.
        if (isImeVisible) {
            // Waits 100 ms after the keyboard reports visible before requesting the scroll.
            delay(100)
            bringIntoViewRequester.bringIntoView()
        }
    }

    // The wrapper lambda is kept until onBackClick changes, so the handler is not given a new
    // callback on each recomposition.
    MainBackHandler(onBack = remember(onBackClick) { { onBackClick() } })

    ContentWithTopAppBar(
        topAppBar = {
            TopAppBar(title = stringResource(StringRes.change_password_title), isCentered = true, height = 0.dp, onNavigateBack = onBackClick)
        },
    ) {
        // This overload returns a function that takes the top padding; it is invoked at once with
        // the top padding computed from the content lambda's argument, and padding is switched to
        // zero while the keyboard is visible.
        ChangePasswordContent(
            useZeroPadding = isImeVisible,
            fullWidth = isLandscape,
            bringIntoViewRequester = bringIntoViewRequester,
            oldPasswordHidden = oldPasswordHidden,
            newPasswordHidden = newPasswordHidden,
            oldPasswordError = oldPasswordError,
            oldPassword = oldPassword,
            onOldPasswordChange = onOldPasswordChange,
            onToggleOldPasswordVisibility = onToggleOldPasswordVisibility,
            passwordFocusRequester = newPasswordFocusRequester,
            newPasswordHasError = isNewPasswordSameAsOld,
            newPassword = newPassword,
            onNewPasswordChange = onNewPasswordChange,
            onToggleNewPasswordVisibility = onToggleNewPasswordVisibility,
            onUpdateClick = onUpdateClick,
            keyboardController = keyboardController,
            updateButtonEnabled = shouldEnableUpdateButton,
            updateButtonLoading = isLoading,
        )(it.calculateTopPadding())
    }
}
