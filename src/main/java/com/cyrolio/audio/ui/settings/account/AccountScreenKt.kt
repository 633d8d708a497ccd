/*
 * Renders the account settings screen. AccountScreen collects the view model's flows and passes
 * plain values and callbacks into AccountContent, which decides what to draw. The user is
 * refreshed on every resume, and an incoming snackbar is handed to the model once. AccountContent
 * lays the delete prompt and failure dialogs over one of two bodies: a full-screen loader while
 * deletion runs, or the top-bar layout. In that layout an error dialog spec replaces the settings
 * list. FullScreenLoader centres a loading indicator on a filled background.
 */
package com.cyrolio.audio.ui.settings.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.mylibrary.SettingsTopBarContent
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.LoadingIndicator
import com.cyrolio.design.component.RayoAlertDialog
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.util.UiState
import com.cyrolio.domain.TrackedScreen
import app.errors.DialogSpec
import app.errors.ErrorScreen
import app.theme.AppTheme

/**
 * Keeps no state of its own. Every value comes from the model's flows, so AccountContent only ever
 * receives plain values and callbacks.
 */
@Composable
fun AccountScreen(
    snackbar: Snackbar? = null,
    onNavigateBack: () -> Unit,
    onNavigateToChangeName: () -> Unit,
    onNavigateToChangeGender: () -> Unit,
    onNavigateToChangeDateOfBirth: () -> Unit,
    onNavigateToChangePassword: () -> Unit,
    onNavigateToChangePostcode: () -> Unit,
    model: AccountViewModel = hiltViewModel()
) {
    TrackScreen(screen = TrackedScreen.ACCOUNT_PAGE)
    val uiState by model.user.collectAsStateWithLifecycle()
    val dialogState by model.error.collectAsStateWithLifecycle()
    val showDeleteDialog by model.showDeleteAccountPrompt.collectAsStateWithLifecycle()
    val deleteAccountFailed by model.deleteAccountFailed.collectAsStateWithLifecycle()
    val deletingAccount by model.deletingAccount.collectAsStateWithLifecycle()
    // These two get explicit initial values (false and null). collectAsStateWithLifecycle needs a
    // starting value for a flow that has none, while the collections above it take their start
    // from the flow itself.
    val isPlaying by model.isPlaying.collectAsStateWithLifecycle(false)
    val currentSnackbar by model.snackbar.collectAsStateWithLifecycle(null)

    // Keyed on Unit, so it runs once each time the screen enters the composition. Recompositions
    // do not send the same snackbar to the model again.
    LaunchedEffect(Unit) {
        snackbar?.let { model.showSnackbar(it) }
    }
    // Fires on the first resume and on every later one, so the user is reloaded when another
    // screen returns here.
    LifecycleResumeEffect(Unit) {
        model.refreshUser()
        // The effect block must end by returning this cleanup, so an empty one is still required.
        onPauseOrDispose {
            // Nothing to do when the lifecycle pauses or the effect leaves the composition.
        }
    }

    // onDeleteAccount only opens the confirmation prompt. Deletion starts from the dialog's
    // confirm button, through model::deleteAccount.
    AccountContent(
        uiState = uiState,
        dialog = dialogState,
        onRefresh = model::refreshUser,
        onNavigateBack = onNavigateBack,
        onNavigateToChangeName = onNavigateToChangeName,
        onNavigateToChangeGender = onNavigateToChangeGender,
        onNavigateToChangeDateOfBirth = onNavigateToChangeDateOfBirth,
        onNavigateToChangePassword = onNavigateToChangePassword,
        onNavigateToChangePostcode = onNavigateToChangePostcode,
        onDeleteAccount = model::showDeleteAccountPrompt,
        deleteAccountPrompt = showDeleteDialog,
        onDismissDeleteAccountDialog = model::dismissDeleteAccountPrompt,
        onConfirmDeleteAccountDialog = model::deleteAccount,
        deleteAccountFailed = deleteAccountFailed,
        deletingAccount = deletingAccount,
        isPlaying = isPlaying,
        snackbar = currentSnackbar,
    )
}

/**
 * Stateless. Every flag and callback comes from the caller.
 */
@Composable
internal fun AccountContent(
    uiState: UiState<*>,
    dialog: DialogSpec?,
    onRefresh: () -> Unit,
    onNavigateBack: () -> Unit,
    deleteAccountPrompt: Boolean,
    deleteAccountFailed: Boolean,
    deletingAccount: Boolean,
    onDeleteAccount: () -> Unit,
    onDismissDeleteAccountDialog: () -> Unit,
    onConfirmDeleteAccountDialog: () -> Unit,
    onNavigateToChangePassword: () -> Unit,
    onNavigateToChangeName: () -> Unit,
    onNavigateToChangeGender: () -> Unit,
    onNavigateToChangePostcode: () -> Unit,
    onNavigateToChangeDateOfBirth: () -> Unit,
    isPlaying: Boolean,
    snackbar: Snackbar?,
) {
    val density = LocalDensity.current
    val scrollState = rememberScrollState()

    // Both dialogs are drawn outside the loader branch, so they can appear whether deletingAccount
    // is true or false.
    if (deleteAccountPrompt) {
        RayoAlertDialog(
            title = stringResource(StringRes.account_delete_account_dialog_title),
            text = stringResource(StringRes.account_delete_account_dialog_description),
            confirmText = stringResource(StringRes.account_delete_account_dialog_delete_button),
            cancelText = stringResource(StringRes.account_delete_account_dialog_back_button),
            onConfirm = onConfirmDeleteAccountDialog,
            onDismiss = onDismissDeleteAccountDialog,
            confirmColor = AppTheme.colors.error
        )
    }

    // This dialog has no cancel button and uses the dismiss callback as its confirm action. It
    // stays up for as long as deleteAccountFailed is true.
    if (deleteAccountFailed) {
        RayoAlertDialog(
            title = stringResource(StringRes.account_delete_account_failed_title),
            text = stringResource(StringRes.account_delete_account_failed_description),
            confirmText = stringResource(StringRes.error_ok),
            onConfirm = onDismissDeleteAccountDialog,
        )
    }

    // While deletion runs, the top bar and settings list are removed entirely rather than
    // overlaid.
    if (deletingAccount) {
        FullScreenLoader()
    } else {
        ContentWithTopAppBar(
            topAppBar = {
                SettingsTopBarContent(
                    density = density,
                    onNavigateBack = onNavigateBack,
                    scrollState = scrollState,
                    title = stringResource(StringRes.account_title)
                )
            },
        ) { padding ->
            val error = dialog as? DialogSpec.AbstractDialog
            // Only AbstractDialog specs show the error screen, with onRefresh as its retry. A null
            // or any other DialogSpec falls through to the settings list. AccountSettingsLambda
            // returns a function, which is called at once with the app bar's top padding.
            if (error != null) ErrorScreen(error, padding.calculateTopPadding(), onRefresh) else
            AccountSettingsLambda(
                state = uiState,
                scrollState = scrollState,
                snackbar = snackbar,
                onChangeNameClick = onNavigateToChangeName,
                onDateOfBirthClick = onNavigateToChangeDateOfBirth,
                onChangeGenderClick = onNavigateToChangeGender,
                onChangePostcodeClick = onNavigateToChangePostcode,
                onChangePasswordClick = onNavigateToChangePassword,
                onDeleteAccountClick = onDeleteAccount,
                isPlaying = isPlaying
            )(padding.calculateTopPadding())
        }
    }
}

/**
 * Takes no parameters, so callers cannot change its look.
 */
@Composable
fun FullScreenLoader() {
    // fillMaxSize with an opaque background covers everything beneath, so only the spinner shows.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.neutral0to1000),
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator()
    }
}
