@file:JvmName("EnterPostcodeScreenKt")

package com.cyrolio.audio.ui.onboarding

import adaptive.isLandscape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.TopAppBar
import com.cyrolio.domain.TrackedScreen

/**
 * Onboarding step where the user types a postcode. A saved (or unchanged) postcode moves on
 * with onNext; back leaves the step with onBack.
 */
@Composable
fun EnterPostcodeScreen(
    onBack: () -> Unit,
    onNext: () -> Unit,
    viewModel: EnterPostcodeViewModel = hiltViewModel(),
) {
    TrackScreen(TrackedScreen.ONBOARDING_POSTCODE_INPUT_PAGE)

    val postcode by viewModel.newPostcode.collectAsStateWithLifecycle()
    val errorRes by viewModel.updateErrorMessage.collectAsStateWithLifecycle()
    val isEnabled by viewModel.shouldEnableButton.collectAsStateWithLifecycle(false)
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val onPostcodeUpdated by viewModel.onPostcodeUpdated.collectAsStateWithLifecycle()

    // Moves on once per successful update; the flags are cleared so a return here doesn't repeat it.
    LaunchedEffect(onPostcodeUpdated) {
        if (onPostcodeUpdated) {
            viewModel.onNavigatedToNextScreen(leaveScreen = true)
            onNext()
        }
    }

    EnterPostcodeScreenLayout(
        postcode = postcode,
        onPostcodeChange = viewModel::onNewPostcodeInputChanged,
        errorRes = errorRes,
        isLoading = isLoading,
        isEnabled = isEnabled,
        onSubmit = viewModel::updatePostcode,
        onSkip = {
            viewModel.onNavigatedToNextScreen(leaveScreen = true)
            onBack()
        },
    )
}

@Composable
fun EnterPostcodeScreenLayout(
    postcode: String,
    onPostcodeChange: (String) -> Unit,
    errorRes: Int?,
    isLoading: Boolean,
    isEnabled: Boolean,
    onSubmit: () -> Unit,
    onSkip: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val isLandscape = LocalConfiguration.current.isLandscape
    ContentWithTopAppBar(
        topAppBar = { TopAppBar(title = "", isCentered = false, height = 0.dp, onNavigateBack = onSkip) },
    ) { padding ->
        PostcodeScreen(
            topPadding = padding.calculateTopPadding(),
            wideLayout = isLandscape,
            postcode = postcode,
            onPostcodeChange = onPostcodeChange,
            errorRes = errorRes,
            onConfirm = onSubmit,
            keyboardController = keyboardController,
            loading = isLoading,
            enabled = isEnabled,
        )
    }
}
