/*
 * Shows the change-postcode settings screen by collecting a view model's flows into Compose state
 * and passing them, with the model's handlers, to a stateless content composable.
 * ChangePostcodeScreen owns the model, supplied by Hilt unless a caller passes one, records the
 * screen view and wires snackbar-carrying back navigation. ChangePostcodeScreenContent reads
 * orientation, keyboard controller and IME visibility from the composition and lays out the top
 * app bar above the form. MainBackHandler and the app bar's back arrow both call the model's
 * onNavigateBackClicked.
 */
package com.cyrolio.audio.ui.settings.account

import com.cyrolio.design.component.Snackbar
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import adaptive.isLandscape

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
fun ChangePostcodeScreen(
    onNavigateBack: (Snackbar?) -> Unit,
    model: ChangePostcodeViewModel = hiltViewModel(),
) {
    TrackScreen(TrackedScreen.EDIT_POSTCODE_PAGE)
    val newPostcodeInput by model.newPostcode.collectAsStateWithLifecycle()
    val postcodeError by model.updateErrorMessage.collectAsStateWithLifecycle()
    // Unlike the other states, buttonEnabled is collected with an explicit initial value, so the
    // screen reads false until its first emission.
    val buttonEnabled by model.shouldEnableButton.collectAsStateWithLifecycle(false)
    val isLoading by model.isLoading.collectAsStateWithLifecycle()
    // The caller's onNavigateBack goes only to BackNavigationWithSnackbar. The content's back
    // actions go to the model, not straight to the caller.
    BackNavigationWithSnackbar(model, onNavigateBack)
    ChangePostcodeScreenContent(
        postcodeInput = newPostcodeInput,
        onPostcodeChanged = model::onNewPostcodeInputChanged,
        postcodeError = postcodeError,
        isLoading = isLoading,
        buttonEnabled = buttonEnabled,
        onUpdatePostcode = model::updatePostcode,
        onNavigateBack = model::onNavigateBackClicked,
    )
}

/**
 * The opt-in is required because WindowInsets.isImeVisible is experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ChangePostcodeScreenContent(
    postcodeInput: String,
    onPostcodeChanged: (String) -> Unit,
    postcodeError: Int?,
    isLoading: Boolean,
    buttonEnabled: Boolean,
    onUpdatePostcode: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // Reading the configuration here means a rotation recomposes the content with the new
    // isWideLayout value.
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.isLandscape

    val keyboardController = LocalSoftwareKeyboardController.current
    // This value becomes ignoreInsets below, so the form is recomposed each time the soft keyboard
    // appears or hides.
    val isImeVisible = WindowInsets.isImeVisible

    MainBackHandler { onNavigateBack() }

    ContentWithTopAppBar(
        topAppBar = {
            TopAppBar(title = stringResource(StringRes.change_postcode_title), isCentered = true, height = 0.dp, onNavigateBack = { onNavigateBack() })
        }
    ) {
        // The top padding comes from the app bar container's padding values, so the form starts
        // below the bar.
        ChangePostcodeContent(
            topPadding = it.calculateTopPadding(),
            isWideLayout = isLandscape,
            postcode = postcodeInput,
            ignoreInsets = isImeVisible,
            onPostcodeChanged = onPostcodeChanged,
            onSubmit = onUpdatePostcode,
            keyboardController = keyboardController,
            errorMessageRes = postcodeError,
            buttonEnabled = buttonEnabled,
            isLoading = isLoading
        )
    }
}
