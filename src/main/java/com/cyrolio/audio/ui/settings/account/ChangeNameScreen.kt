/*
 * Builds the change-name settings screen. ChangeNameScreen collects the ChangeNameViewModel's
 * state and passes it, with the view model's handlers, to ChangeNameContent, which takes only
 * plain values and lambdas. ChangeNameContent draws a top bar above an AccountEditForm. Both the
 * app bar's back button and the system back handler call the view model's onNavigateBackClicked.
 */
package com.cyrolio.audio.ui.settings.account

import com.cyrolio.design.component.Snackbar
import adaptive.isLandscape
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resetscreen.InputErrorMessage
import com.cyrolio.audio.R
import com.cyrolio.audio.ui.BackNavigationWithSnackbar
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.main.MainBackHandler
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.TopAppBar
import com.cyrolio.audio.StringRes
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyrolio.domain.TrackedScreen

@Composable
fun ChangeNameScreen(
    onNavigateBack: (Snackbar?) -> Unit,
    model: ChangeNameViewModel = hiltViewModel(),
) {
    TrackScreen(
        screen = TrackedScreen.EDIT_NAME_PAGE,
    )

    // The default minimum lifecycle state is STARTED, so these flows are collected only while the
    // screen is at least started.
    val newName by model.newName.collectAsStateWithLifecycle()
    val updateErrorMessage by model.updateErrorMessage.collectAsStateWithLifecycle()
    // This flow needs an initial value, so the update button stays disabled until it first emits.
    val shouldEnableUpdateButton by model.shouldEnableUpdateButton.collectAsStateWithLifecycle(initialValue = false)
    val loading by model.isLoading.collectAsStateWithLifecycle()

    // Receives the view model together with onNavigateBack, the callback that takes an optional
    // Snackbar.
    BackNavigationWithSnackbar(viewModel = model, onNavigateBack = onNavigateBack)

    // Passing method references keeps ChangeNameContent free of the view model, so it can be
    // called with plain values.
    ChangeNameContent(
        newName = newName,
        onNameChange = model::onNewNameInputChanged,
        updateErrorMessage = updateErrorMessage,
        loading = loading,
        shouldEnableUpdateButton = shouldEnableUpdateButton,
        onUpdate = model::updateName,
        navigateBack = model::onNavigateBackClicked,
    )
}

/**
 * The opt-in is needed for WindowInsets.isImeVisible.
 */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun ChangeNameContent(
    newName: String,
    onNameChange: (String) -> Unit,
    updateErrorMessage: InputErrorMessage?,
    loading: Boolean,
    shouldEnableUpdateButton: Boolean,
    onUpdate: () -> Unit,
    navigateBack: () -> Unit,
) {
    val isLandscape = LocalConfiguration.current.isLandscape
    val keyboardController = LocalSoftwareKeyboardController.current
    // While the soft keyboard is showing, the form is told to use zero insets.
    val isKeyboardOpen = WindowInsets.isImeVisible

    // Routes system back presses through the same navigateBack callback as the app bar.
    MainBackHandler { navigateBack() }

    ContentWithTopAppBar(
        topAppBar = {
            AppBar(navigateBack)
        },
    ) {
        // The top padding comes from the content's padding values, which places the form below the
        // top bar.
        AccountEditForm(
            name = newName,
            topPadding = it.calculateTopPadding(),
            isLoading = loading,
            isEnabled = shouldEnableUpdateButton,
            inputError = updateErrorMessage,
            onSubmit = onUpdate,
            keyboardController = keyboardController,
            onNameChange = onNameChange,
            useZeroInsets = isKeyboardOpen,
            fullWidth = isLandscape,
        )
    }
}

/** The change-name top bar, as the lowered AppBarTitleLambda draws it: centred title, back button. */
@Composable
private fun AppBar(navigateBack: () -> Unit) =
    TopAppBar(title = stringResource(StringRes.change_name_title), isCentered = true, height = 0.dp, onNavigateBack = navigateBack)
