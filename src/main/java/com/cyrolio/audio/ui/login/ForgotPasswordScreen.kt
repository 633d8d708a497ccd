/*
 * Shows the forgot-password screen by collecting the view model's email, send eligibility, error
 * and sent flags as lifecycle-aware state and passing them, with the view model's callbacks, to a
 * stateless content composable. The content shows an alert when the error is an alert dialog spec.
 * It sends system back to the same callback as the top bar. It lays out a top app bar with the
 * body below it.
 */
package com.cyrolio.audio.ui.login

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.RayoAlertDialog
import com.cyrolio.design.component.TopAppBar
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.ui.analytics.TrackScreen
import adaptive.isLandscape
import com.cyrolio.design.component.ContentWithTopAppBar
import app.errors.DialogSpec
import com.cyrolio.domain.TrackedScreen

@Composable
fun ForgotPasswordScreen(model: ForgotPasswordViewModel = hiltViewModel()) {
    TrackScreen(TrackedScreen.FORGOT_PASSWORD_PAGE)
    val email by model.email.collectAsStateWithLifecycle()
    // The eligibility flow comes from a plain map rather than a StateFlow, so it needs a start
    // value; false keeps sending disabled until the first validation result arrives.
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
internal fun ForgotPasswordContent(
    email: String,
    canSendEmail: Boolean,
    onBack: () -> Unit,
    onContinueClick: () -> Unit,
    error: DialogSpec?,
    onDismissError: () -> Unit,
    emailSent: Boolean
) {
    val landscape = LocalConfiguration.current.isLandscape
    // System back and the top bar's back arrow both call onBack, so the view model's navigateBack
    // runs either way.
    BackHandler { onBack() }
    (error as? DialogSpec.AlertDialog)?.let {
        // Only the AlertDialog variant of DialogSpec is drawn; any other non-null error shows no
        // dialog here, and the dialog stays up until onDismissError clears the error in the view
        // model.
        RayoAlertDialog(
            title = stringResource(it.titleId),
            text = stringResource(it.descriptionId),
            confirmText = stringResource(StringRes.error_ok),
            onConfirm = onDismissError,
        )
    }
    // The body receives the scaffold's top padding so it starts below the app bar instead of under
    // it.
    ContentWithTopAppBar(
        topAppBar = {
            TopAppBar(title = stringResource(StringRes.forgot_password), isCentered = true, height = 0.dp, onNavigateBack = onBack)
        },
    ) { padding ->
        ForgotPasswordContent(emailSent, onBack, landscape, email, onContinueClick, canSendEmail)(padding.calculateTopPadding())
    }
}
