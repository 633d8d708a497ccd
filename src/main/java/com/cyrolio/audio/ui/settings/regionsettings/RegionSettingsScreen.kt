/*
 * Composables for a settings screen that lists stations with their splits under a top bar that
 * responds to scrolling. RegionSettingsScreen collects the view model's flows as lifecycle-aware
 * state and passes their current values, along with references to view-model methods, down to
 * RegionSettingsContent. RegionSettingsContent keeps the locally selected station and the scroll
 * state that the top bar and the body share.
 */
package com.cyrolio.audio.ui.settings.regionsettings

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.R
import com.cyrolio.audio.ui.mylibrary.SettingsTopBarContent
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.Snackbar
import app.model.Station
import app.model.StationSplit

@Composable
fun RegionSettingsScreen(
    model: RegionSettingsViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    onReportRefresh: () -> Unit
) {
    val stationsWithSplits = model.stationsWithSplits.collectAsStateWithLifecycle()
    val selectedSplits = model.selectedSplits.collectAsStateWithLifecycle()
    val isLoading = model.isLoading.collectAsStateWithLifecycle()
    // Starts as null until the flow emits, so the effect below does nothing on first composition.
    val snackbar = model.snackbar.collectAsStateWithLifecycle(initialValue = null)
    // This flag comes from model.isPlaying and reads false until that flow first emits.
    val hasError = model.isPlaying.collectAsStateWithLifecycle(initialValue = false)
    val isEnabled = model.postcodeSheetShowing.collectAsStateWithLifecycle(initialValue = false)

    // The key is the snackbar value, so the effect restarts only when that value changes, and
    // onReportRefresh runs once for each new Success value.
    LaunchedEffect(snackbar.value) {
        if (snackbar.value is Snackbar.Success) {
            onReportRefresh()
        }
    }
    // The parameter names differ from the bound methods: header calls submitStationSplit, onSave
    // calls updateScreenContent, onCancel calls togglePostcodeSheet and changedFlags calls
    // onSheetDismissed.
    RegionSettingsContent(
        regions = stationsWithSplits.value,
        selectedRegions = selectedSplits.value,
        isLoading = isLoading.value,
        hasError = hasError.value,
        snackbar = snackbar.value,
        onBack = onNavigateBack,
        header = model::submitStationSplit,
        onSave = model::updateScreenContent,
        onCancel = model::togglePostcodeSheet,
        changedFlags = model::onSheetDismissed,
        isEnabled = isEnabled.value
    )
}

@Composable
fun RegionSettingsContent(
    regions: List<Station>,
    selectedRegions: List<StationSplit>,
    isLoading: Boolean,
    hasError: Boolean,
    snackbar: Snackbar?,
    onBack : () -> Unit,
    isEnabled: Boolean,
    onSave: () -> Unit,
    onCancel: () -> Unit,
    header : (Station, Station.Split) -> Unit,
    changedFlags: (Boolean) -> Unit
) {

    // Survives recomposition and starts with no station selected; the lambda passed below resets
    // it to null.
    val selectedContent = remember { mutableStateOf<Station?>(null) }
    val density = LocalDensity.current
    // The same state goes to the top bar and the body, so the bar follows how far the body has
    // scrolled.
    val scrollState = rememberScrollState()

    // The body receives the top padding from the content lambda's parameter, so it starts below
    // the app bar, and its final lambda clears the selection and then reports false through
    // changedFlags.
    ContentWithTopAppBar(
        topAppBar = {
            SettingsTopBarContent(
                title = stringResource(id = R.string.settings_region_title),
                density = density,
                scrollState = scrollState,
                onNavigateBack = onBack
            )
        }, content = {
            RegionSettingsContent2(
                isEnabled,
                onSave,
                onCancel,
                scrollState,
                snackbar,
                isLoading,
                regions,
                selectedContent,
                selectedRegions,
                hasError,
                header,
                { selected -> selected.value = null; changedFlags(false) }
            )(it.calculateTopPadding())
        })
}
