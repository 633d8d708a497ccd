@file:JvmName("OnboardingStationsScreenKt")

package com.cyrolio.audio.ui.onboarding

import adaptive.constrainWidthOnTablet
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.Station
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.DiscSize
import com.cyrolio.design.component.LoadingIndicator
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.TopAppBar
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull
import com.cyrolio.domain.TrackedScreen
import com.cyrolio.domain.model.OnboardingFailureType

/**
 * Onboarding step where the user picks stations: the ones near the user's postcode first, then the
 * popular ones. A station with splits opens the splits sheet; continue submits the selection.
 */
@Composable
fun OnboardingStationsScreen(
    viewModel: OnboardingStationsViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    onContinueClick: () -> Unit,
    onError: (failureType: OnboardingFailureType) -> Unit,
) {
    TrackScreen(TrackedScreen.ONBOARDING_STATION_PAGE)

    val metaData by viewModel.metaData.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val submitted by viewModel.successfulSubmission.collectAsStateWithLifecycle()
    val localStations by viewModel.localStations.collectAsStateWithLifecycle(UiState.Loading)
    val stations by viewModel.stations.collectAsStateWithLifecycle(UiState.Loading)
    val postcode by viewModel.postcode.collectAsStateWithLifecycle(null)
    val postcodeSheetShowing by viewModel.postcodeSheetShowing.collectAsStateWithLifecycle()
    var splitsStation by remember { mutableStateOf<Station?>(null) }

    LaunchedEffect(error) {
        if (error != OnboardingFailureType.NONE) onError(error)
    }
    LaunchedEffect(submitted) {
        if (submitted) {
            viewModel.resetSubmission()
            onContinueClick()
        }
    }

    OnboardingStationsScaffold(
        title = metaData?.name,
        subtitle = metaData?.extraTitle,
        postcode = postcode,
        localStations = localStations.getDataOrNull(),
        stations = stations.getDataOrNull(),
        isLoading = isLoading,
        navigateBack = navigateBack,
        onContinue = viewModel::submitPreferences,
        onEnterPostcode = viewModel::togglePostcodeSheet,
        onStationClick = { station ->
            if (station.splits.isNotEmpty()) splitsStation = station else viewModel.toggleSelectedStation(station)
        },
    )

    if (postcodeSheetShowing) {
        PostcodeSheet(
            onConfirm = {
                viewModel.togglePostcodeSheet()
                viewModel.refreshScreenContent()
            },
            onDismiss = viewModel::togglePostcodeSheet,
        )
    }
    splitsStation?.let { station ->
        StationSplitsSheet(
            station = station,
            onEnterPostcode = viewModel::togglePostcodeSheet,
            onConfirm = { split ->
                viewModel.selectSplit(station, split)
                viewModel.toggleSelectedStation(station)
                splitsStation = null
            },
            showCancel = true,
            onDismiss = { splitsStation = null },
        )
    }
}

/**
 * Stations grid above the continue button; null lists mean they are still loading.
 */
@Composable
fun OnboardingStationsScaffold(
    title: String?,
    subtitle: String?,
    postcode: String?,
    localStations: List<OnboardingStation>?,
    stations: List<OnboardingStation>?,
    isLoading: Boolean,
    navigateBack: () -> Unit,
    onContinue: () -> Unit,
    onEnterPostcode: () -> Unit,
    onStationClick: (Station) -> Unit,
) {
    ContentWithTopAppBar(
        topAppBar = { TopAppBar(title = "", isCentered = false, height = 0.dp, onNavigateBack = navigateBack) },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            if (localStations == null || stations == null) {
                LoadingIndicator()
            } else {
                LazyVerticalGrid(columns = GridCells.Adaptive(104.dp), modifier = Modifier.weight(1f)) {
                    OnboardingStationsGrid(
                        featuredStations = localStations,
                        stations = stations,
                        title = title.orEmpty(),
                        count = TextAlign.Start,
                        subtitle = subtitle.orEmpty(),
                        heading = postcode.orEmpty(),
                        onBack = onEnterPostcode,
                        discSize = DiscSize.NORMAL,
                        onStationClick = onStationClick,
                        onFavoriteClick = onStationClick,
                    )
                }
            }
            PrimaryButton(
                text = stringResource(StringRes.continue_string),
                onClick = onContinue,
                modifier = Modifier.testTag("onboarding_continue_button").constrainWidthOnTablet(),
                enabled = stations != null,
                isLoading = isLoading,
            )
        }
    }
}
