/*
 * Shows the screen for editing the user's saved station or genre preferences.
 * ChangePreferencesScreen collects the view model's flows into Compose state, logs an analytics
 * screen view according to the type, and wires up back handling. It then passes plain values and
 * callbacks to ChangePreferencesContent, which picks its strings by type and renders the tag grid
 * under a top bar. Tag clicks, updates and back presses all call back into the view model.
 */
package com.cyrolio.audio.ui.settings.preferences

import adaptive.isWideScreen
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.BackNavigationWithSnackbar
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.main.MainBackHandler
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.component.TagData
import com.cyrolio.design.component.TopAppBar
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.domain.TrackedScreen

@Composable
fun ChangePreferencesScreen(
    model: ChangePreferencesViewModel = hiltViewModel(),
    onNavigateBack: (Snackbar?) -> Unit,
) {
    val type by model.type.collectAsStateWithLifecycle()
    // Tags show as LoadingState until the flow first emits, and the update action stays disabled
    // until isUpdateEnabled emits.
    val tags by model.tags.collectAsStateWithLifecycle(LoadingState)
    val loading by model.isLoading.collectAsStateWithLifecycle()
    val updateEnabled by model.isUpdateEnabled.collectAsStateWithLifecycle(false)

    // Only "station" and "tag" log a screen view. Any other type logs nothing, though the content
    // below still shows it with the genre strings.
    when (type) {
        "station" -> TrackScreen(TrackedScreen.SETTINGS_USER_STATIONS_PAGE)
        "tag" -> TrackScreen(TrackedScreen.SETTINGS_USER_GENRES_PAGE)
    }

    BackNavigationWithSnackbar(model, onNavigateBack)
    // System back goes through the same onNavigateBackClicked handler as the top bar's back arrow,
    // so both paths behave the same way.
    MainBackHandler { model.onNavigateBackClicked() }

    ChangePreferencesContent(
        type = type,
        tags = tags,
        loading = loading,
        updateEnabled = updateEnabled,
        onTagClicked = model::onTagClicked,
        onUpdate = model::updatePreferences,
        onBack = model::onNavigateBackClicked
    )
}

@Composable
fun ChangePreferencesContent(
    type: String,
    tags: UiState<List<TagData>>,
    loading: Boolean,
    updateEnabled: Boolean,
    onTagClicked: (Int) -> Unit,
    onUpdate: () -> Unit,
    onBack: () -> Unit
) {

    val scrollState = rememberScrollState()
    val configuration = LocalConfiguration.current
    val isWideScreen = configuration.isWideScreen

    val listState = rememberLazyListState()

    val titleRes: Int
    val subtitleRes: Int
    val descriptionRes: Int
    // Every type other than "station", including "tag", falls through to the genre strings.
    if (type == "station") {
        titleRes = StringRes.preferences_stations_title
        subtitleRes = StringRes.preferences_stations_subtitle
        descriptionRes = StringRes.preferences_stations_description
    } else {
        titleRes = StringRes.preferences_genres_title
        subtitleRes = StringRes.preferences_genres_subtitle
        descriptionRes = StringRes.preferences_genres_description
    }

    // PreferencesUpdateContent's result is invoked with the top padding from the content's padding
    // values, so the grid starts below the app bar. Each clicked item is reduced to its id before
    // it reaches onTagClicked.
    ContentWithTopAppBar(
        topAppBar = { TopAppBar(title = stringResource(titleRes), isCentered = true, height = scrollState.value.dp, onNavigateBack = onBack) },
        content = {
            PreferencesUpdateContent(
                state = tags,
                onUpdate = onUpdate,
                updateEnabled = updateEnabled,
                updateLoading = loading,
                gridState = listState,
                centerText = isWideScreen,
                titleResId = subtitleRes,
                messageResId = descriptionRes,
                onStationClick = { onTagClicked(it.id) }
            )(it.calculateTopPadding())
        }
    )
}
