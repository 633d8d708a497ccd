package com.cyrolio.audio.ui.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import adaptive.isLandscape
import adaptive.isWideScreen
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.main.MainBackHandler
import app.theme.RayoTheme
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.domain.TrackedScreen

@Composable
fun PostcodePromptScreen(
    viewModel: PostcodePromptViewModel = hiltViewModel(),
    enterPostcodeClicked: () -> Unit,
    onSkip: () -> Unit,
    navigateBack: () -> Unit
) {
    TrackScreen(screen = TrackedScreen.ONBOARDING_POSTCODE_PAGE)
    // System back goes to the same navigateBack as the toolbar arrow.
    MainBackHandler(navigateBack = navigateBack)

    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val onPostcodeCleared by viewModel.onPostcodeCleared.collectAsStateWithLifecycle()

    // Keyed on the flag, so this runs once each time the flag becomes true. Resetting the flag
    // after onSkip stops a recomposition or a return to this screen from navigating again.
    LaunchedEffect(onPostcodeCleared) {
        if (onPostcodeCleared) {
            onSkip()
            viewModel.onNavigatedToNextScreen()
        }
    }

    // Skip goes through the view model rather than straight to onSkip, so any stored postcode is
    // cleared before moving on.
    PostcodePromptContent(
        isLoading = isLoading,
        enterPostcodeClicked = enterPostcodeClicked,
        onSkipClick = { viewModel.clearPostcode() },
        navigateBack = navigateBack
    )
}

@Composable
@Preview
fun PostcodePromptScreenScreenPreview() {
    RayoTheme {
        PostcodePromptScreen(
            enterPostcodeClicked = {},
            onSkip = {},
            navigateBack = {}
        )
    }
}

@Composable
internal fun PostcodePromptContent(
    isLoading: Boolean,
    enterPostcodeClicked: () -> Unit,
    onSkipClick: () -> Unit,
    navigateBack: () -> Unit
) {
    val isWideScreen = isWideScreen(LocalConfiguration.current)
    val isLandscape = LocalConfiguration.current.isLandscape()
    // Wide screens centre the prompt; narrower ones keep it start-aligned.
    val horizontalAlignment =
        if (isWideScreen) Alignment.CenterHorizontally else Alignment.Start

    val scrollState = rememberScrollState()
    ContentWithTopAppBar(
        navigationIcon = {
            IconButton(onClick = navigateBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    ) { padding ->
        PostcodePromptScreen(
            modifier = Modifier.padding(padding),
            isLoading = isLoading,
            enterPostcodeClicked = enterPostcodeClicked,
            onSkipClick = onSkipClick,
            alignment = horizontalAlignment,
            scrollState = scrollState,
            isLandscape = isLandscape
        )
    }
}
