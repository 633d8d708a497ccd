package com.cyrolio.audio.ui.login

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.ui.analytics.TrackScreen
import adaptive.isLandscape
import com.cyrolio.design.component.ContentWithTopAppBar
import app.errors.DialogSpec
import com.cyrolio.domain.TrackedScreen

@Composable
fun ForgotPasswordScreen(model: ForgotPasswordViewModel = hiltViewModel()) {
    TrackedScreen.FORGOT_PASSWORD_PAGE.TrackScreen()
    val email by model.email.collectAsStateWithLifecycle()
    // userCanSendResetPasswordEmail is a mapped Flow with no current value, so false is the
    // starting state and sending stays disabled until the first validation emits.
    val canSendResetPasswordEmail by model.userCanSendResetPasswordEmail.collectAsStateWithLifecycle(false)
    val error by model.error.collectAsStateWithLifecycle()
    val emailSent by model.emailSent.collectAsStateWithLifecycle()

    ForgotPasswordContent(
        email = email,
        canSendEmail = canSendResetPasswordEmail,
        error = error,
        onBack = model::navigateBack,
        onContinueClick = model::sendResetPasswordEmail,
        onDismissError = model::dismissError,
        emailSent = emailSent
    )
}

@Composable
private fun ForgotPasswordContent(
    email: String,
    canSendEmail: Boolean,
    onBack: () -> Unit,
    onContinueClick: () -> Unit,
    error: DialogSpec?,
    onDismissError: () -> Unit,
    emailSent: Boolean
) {
    val landscape = isLandscape(LocalConfiguration.current)
    // System back goes through the same onBack as the app bar, so the user status is reset rather
    // than the screen simply being left.
    BackHandler { onBack() }
    ContentWithTopAppBar(
        appBarTitle = { AppBarTitle(onBack) },
        error = error,
        onDismissError = onDismissError,
        mainContent = {
            Content(
                emailSent = emailSent, onBack, landscape, email, onContinueClick, canSendEmail)
        }
    )
}
