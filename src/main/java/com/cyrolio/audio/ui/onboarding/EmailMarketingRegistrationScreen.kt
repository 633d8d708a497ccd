/*
 * Shows the onboarding page where the user picks three email marketing opt-ins, connecting a view
 * model's state flows to a stateless content composable. EmailMarketingRegistrationScreen collects
 * the three selection flows and the loading state, sends toggles and the continue click to the
 * model, and calls nextScreen followed by onNavigationFinished once the state reaches FINISHED.
 * EmailMarketingScreenContent picks a tagline height from the screen configuration, keeps
 * per-section expansion flags, and hands everything to EmailMarketingRegistrationContent under an
 * empty top bar.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.domain.TrackedScreen
import adaptive.isLandscape
import adaptive.isMediumOrTallScreen
import adaptive.isTallScreen
import adaptive.isWideScreen

@Composable
fun EmailMarketingRegistrationScreen(
    model: EmailMarketingRegistrationViewModel = hiltViewModel(),
    nextScreen: () -> Unit
) {
    TrackScreen(TrackedScreen.ONBOARDING_MARKETING_PAGE)

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val rayoMarketingSelected by model.rayoMarketingSelected.collectAsStateWithLifecycle()
    val competitionsSelected by model.competitionsSelected.collectAsStateWithLifecycle()
    val rayoPartnersSelected by model.rayoPartnersSelected.collectAsStateWithLifecycle()
    val loadingState by model.loadingState.collectAsStateWithLifecycle()

    // Keyed on loadingState, so the block reruns on each state change but acts only on FINISHED;
    // the model is told after nextScreen has been invoked.
    LaunchedEffect(loadingState) {
        if (loadingState == EmailMarketingRegistrationViewModel.STATE.FINISHED) {
            nextScreen.invoke()
            model.onNavigationFinished()
        }
    }

    EmailMarketingScreenContent(
        rayoEnabled = rayoMarketingSelected,
        competitionsEnabled = competitionsSelected,
        partnersEnabled = rayoPartnersSelected,
        onMarketingToggle = { model.onRayoMarketingChanged(it) },
        onCompetitionsToggle = { model.onCompetitionsChanged(it) },
        onPartnersToggle = { model.onRayoPartnersChanged(it) },
        onContinueClick = { model.onEmailMarketingSaved() },
        state = loadingState
    )
}

@Composable
fun EmailMarketingScreenContent(
    rayoEnabled: Boolean,
    competitionsEnabled: Boolean,
    partnersEnabled: Boolean,
    onMarketingToggle: (Boolean) -> Unit,
    onCompetitionsToggle: (Boolean) -> Unit,
    onPartnersToggle: (Boolean) -> Unit,
    onContinueClick: () -> Unit,
    state: EmailMarketingRegistrationViewModel.STATE
) {
    val configuration = LocalConfiguration.current

    val isTall = configuration.isMediumOrTallScreen
    val isWide = configuration.isWideScreen
    val isTallScreen = configuration.isTallScreen
    val isLandscape = configuration.isLandscape


    val verticalScrollState = rememberScrollState()

    // The first matching branch wins: a wide and tall screen gets 260.dp even in landscape, a
    // medium-or-tall portrait screen gets 165.dp, and any other screen gets null.
    val withTagline: Dp? = when {
        isWide && isTallScreen -> 260.dp
        isTall && !isLandscape -> 165.dp
        else -> null
    }

    // rememberSaveable keeps each section's expanded flag across configuration changes such as
    // rotation; every section starts expanded.
    val marketingExpanded = rememberSaveable { mutableStateOf(true) }
    val competitionsExpanded = rememberSaveable { mutableStateOf(true) }
    val partnersExpanded = rememberSaveable { mutableStateOf(true) }

    // Only the top padding is forwarded, and the arguments are positional, so their order must
    // match the parameter list of EmailMarketingRegistrationContent.
    ContentWithTopAppBar(topAppBar = {},
        content = { paddingValues ->
            EmailMarketingRegistrationContent(
                paddingValues.calculateTopPadding(),
                withTagline,
                verticalScrollState,
                rayoEnabled,
                onMarketingToggle,
                marketingExpanded,
                competitionsEnabled,
                onCompetitionsToggle,
                competitionsExpanded,
                partnersEnabled,
                onPartnersToggle,
                partnersExpanded,
                state,
                onContinueClick
            )
        })

}
