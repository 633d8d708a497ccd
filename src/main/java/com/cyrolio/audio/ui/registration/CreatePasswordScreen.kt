/*
 * Renders the password step of registration by collecting the view model's state flows and handing
 * them, with the view model's handlers, to the shared registration layout. All state lives in the
 * view model, and every user action is sent back to it, so this composable keeps no state of its
 * own.
 */
package com.cyrolio.audio.ui.registration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.design.component.TermsAndConditionData
import com.cyrolio.domain.TrackedScreen

@Composable
fun CreatePasswordScreen(
    model: CreatePasswordViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit
) {
    TrackScreen(TrackedScreen.REGISTER_PASSWORD_PAGE)
    
    // Each flow is collected only while the lifecycle is at least STARTED, so updates pause while
    // the screen is in the background.
    val password by model.password.collectAsStateWithLifecycle()
    val passwordHidden by model.passwordHidden.collectAsStateWithLifecycle()
    val hasAcceptedTermsAndConditions by model.hasAcceptedTermsAndConditions.collectAsStateWithLifecycle()
    // This flow needs an explicit initial value, so the create-account button starts disabled
    // until it first emits.
    val canUserLogin by model.canUserLogin.collectAsStateWithLifecycle(false)
    val isLoading by model.isLoading.collectAsStateWithLifecycle()
    val isNonExistentAccount by model.isNonExistentAccount.collectAsStateWithLifecycle()
    val error by model.error.collectAsStateWithLifecycle()
    
    // The error state is passed as the dialog spec, and onAction is wired to dismissError.
    RegistrationScreen(
        title = stringResource(StringRes.registration_password_title),
        inputData = RegistrationInputData(
            title = stringResource(StringRes.registration_password_input),
            text = password,
            onTextUpdated = model::updatePassword,
            passwordMode = passwordHidden,
            supportPasswordMode = true,
            passwordIconClicked = model::togglePasswordVisibility
        ),
        termsData = TermsAndConditionData(
            enabled = hasAcceptedTermsAndConditions,
            onSelected = model::toggleTermsAndConditionSelected
        ),
        mainButtonData = RegistrationMainButtonData(
            enabled = canUserLogin,
            text = stringResource(StringRes.create_account),
            loading = isLoading,
            action = model::signUp
        ),
        navigateBack = onNavigateBack,
        onAction = model::dismissError,
        dialogSpec = error,
        inputTestTag = "password_input_field"
    )
}
