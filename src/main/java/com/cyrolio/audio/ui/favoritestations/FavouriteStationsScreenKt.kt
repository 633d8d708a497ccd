@file:JvmName("FavouriteStationsScreenKt")

package com.cyrolio.audio.ui.favoritestations

import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.BackNavigationWithSnackbar
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.onboarding.OnboardingStation
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.component.TopAppBar
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.domain.TrackedScreen

/**
 * The user's favourite stations: a searchable grid where tapping a station adds or removes it;
 * update saves the selection and goes back with the result in a snackbar.
 */
@Composable
fun FavouriteStationsScreen(
    viewModel: FavouriteStationsViewModel = hiltViewModel(),
    onNavigateBack: (Snackbar?) -> Unit,
) {
    TrackScreen(TrackedScreen.SETTINGS_USER_STATIONS_PAGE)
    BackNavigationWithSnackbar(viewModel, onNavigateBack)

    val stations by viewModel.stations.collectAsStateWithLifecycle(LoadingState)
    val favourites by viewModel.initialStations.collectAsStateWithLifecycle(LoadingState)
    val query by viewModel.query.collectAsStateWithLifecycle()
    val updateEnabled by viewModel.updateEnabled.collectAsStateWithLifecycle(false)
    val isUpdating by viewModel.isUpdating.collectAsStateWithLifecycle()

    FavouriteStationsContent(
        state = stations,
        favouritesState = favourites,
        searchQuery = query,
        updateEnabled = updateEnabled,
        updateLoading = isUpdating,
        onSearchQueryChange = viewModel::onFilterQueryUpdate,
        onStationClick = { viewModel.toggleSelectedStation(it.station) },
        onUpdateClick = viewModel::updateClicked,
        onNavigateBack = viewModel::onNavigateBackClicked,
    )
}

@Composable
fun FavouriteStationsContent(
    state: UiState<List<OnboardingStation>>,
    favouritesState: UiState<List<OnboardingStation>>,
    searchQuery: String,
    updateEnabled: Boolean,
    updateLoading: Boolean,
    onSearchQueryChange: (String) -> Unit,
    onStationClick: (OnboardingStation) -> Unit,
    onUpdateClick: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    val gridState = rememberLazyGridState()
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    ContentWithTopAppBar(
        topAppBar = {
            TopAppBar(
                title = stringResource(StringRes.favourite_stations_title),
                isCentered = true,
                height = 0.dp,
                onNavigateBack = onNavigateBack,
            )
        },
    ) { padding ->
        FavoriteStationsContent(
            topPadding = padding.calculateTopPadding(),
            state = state,
            onUpdateClick = onUpdateClick,
            updateEnabled = updateEnabled,
            updateLoading = updateLoading,
            gridState = gridState,
            coroutineScope = coroutineScope,
            searchQuery = searchQuery,
            onStationClick = onStationClick,
            favoritesState = favouritesState,
            onSearchQueryChange = onSearchQueryChange,
            keyboardController = keyboardController,
        )
    }
}
