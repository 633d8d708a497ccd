/*
 * Shows a modal bottom sheet where the user picks one regional split of a station, can enter a
 * postcode first, and then confirms or cancels. StationSplitsSheet passes the station to the view
 * model and collects its postcode, nearby splits, selection and loading flows. It feeds them into
 * the stateless StationSplitsBottomSheet, which stacks the postcode button, the split list from
 * StationSplits and the action row. Row clicks go back through viewModel::selectSplit, so the view
 * model owns the selection. Confirm forwards the current selection, while cancel and dismiss both
 * report null.
 */
package com.cyrolio.audio.ui.onboarding

import adaptive.isNarrowScreen
import adaptive.isWideScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.Station
import app.theme.AppTheme
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.BottomSheet
import com.cyrolio.design.component.DiscSize
import com.cyrolio.design.component.LoadingIndicator
import com.cyrolio.design.component.RadioButtonTextRow
import com.cyrolio.domain.model.StationId
import kotlinx.coroutines.launch

@Composable
fun StationSplitsSheet(
    station: Station,
    viewModel: StationSplitsViewModel = hiltViewModel(),
    onEnterPostcode: () -> Unit,
    onConfirm: (Station.Split) -> Unit,
    showCancel: Boolean,
    onDismiss: (Station.Split?) -> Unit,
) {

    // Keyed on station, so setStation runs again only when a different station is passed in, not
    // on every recomposition.
    LaunchedEffect(station) {
        viewModel.setStation(station)
    }

    // postcode and nearbySplits get explicit initial values (null and an empty list), so the sheet
    // can render before those flows emit. selectedSplit and isLoading use the no-argument form,
    // which Compose offers for StateFlow.
    val postcode by viewModel.postcode.collectAsStateWithLifecycle(null)
    val stations by viewModel.nearbySplits.collectAsStateWithLifecycle(emptyList())
    val selectedSplit by viewModel.selectedSplit.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()

    // onConfirm calls the caller's callback only when a split is selected, so a null selection
    // makes it a no-op. Cancel and dismiss both pass null to onDismiss, so the caller cannot tell
    // them apart from the argument.
    StationSplitsBottomSheet(
        station = station,
        postcode = postcode,
        stations = stations,
        selectedSplit = selectedSplit,
        isLoading = isLoading,
        onEnterPostcode = onEnterPostcode,
        onSplitSelected = viewModel::selectSplit,
        onConfirm = { selectedSplit?.let(onConfirm) },
        showCancel = showCancel,
        onCancel = { onDismiss(null) },
        onDismiss = { onDismiss(null) }
    )
}

@Composable
internal fun StationSplits(
    modifier: Modifier,
    state: LazyListState,
    isLoading: Boolean,
    station: Station,
    stations: List<Station.Split>,
    selectedSplit: Station.Split?,
    onSplitSelected: (Station.Split) -> Unit
) {
    // While isLoading is true, the list is replaced by a centred loading indicator. Otherwise each
    // split becomes one radio row with 24 dp between rows and 16 dp of vertical padding.
    when {
        isLoading -> Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            LoadingIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }

        else -> LazyColumn(
            modifier = modifier,
            state = state,
            contentPadding = PaddingValues(
                vertical = AppTheme.spacing.spacing16,
                horizontal = 0.dp
            ),
            verticalArrangement = Arrangement.spacedBy(
                AppTheme.spacing.spacing24
            )
        ) {
            // A split whose stationCode differs from the sheet's station shows its trimmed name. A
            // split with the same code shows the CLYDE_1 override text if its id matches that one,
            // and the generic national label otherwise. For example, a station with code X and a
            // split with code X and any other id gets the national label.
            items(stations) { st ->
                val text = when {
                    station.stationCode != st.stationCode -> st.trimmedStationName
                    st.stationId == StationId.CLYDE_1.id -> stringResource(StringRes.clyde_1_name_override)
                    else -> stringResource(StringRes.onboarding_station_national)
                }

                // The checked row is decided by == against selectedSplit, so no row is checked
                // while the selection is null.
                RadioButtonTextRow(
                    text = text,
                    selected = st == selectedSplit,
                    onClick = { onSplitSelected(st) },
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StationSplitsBottomSheet(
    station: Station,
    postcode: String?,
    stations: List<Station.Split>,
    selectedSplit: Station.Split?,
    isLoading: Boolean,
    onEnterPostcode: () -> Unit,
    onSplitSelected: (Station.Split) -> Unit,
    onConfirm: () -> Unit,
    showCancel: Boolean,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) {

    // Ask for a postcode when none is known or the selected split is not among the listed ones
    var showPostcodeEntry by remember(postcode, stations, selectedSplit) {
        // Because the remember is keyed on postcode, stations and selectedSplit, the flag is
        // recomputed whenever any of them changes. For example, postcode "AB1", stations [A, B]
        // and a null selection give null !in stations = true, so the entry button still shows.
        mutableStateOf(
            postcode.isNullOrBlank() || selectedSplit !in stations
        )
    }

    // skipPartiallyExpanded makes the sheet open fully expanded, with no half-height resting
    // state.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()

    val configuration = LocalConfiguration.current
    val titleAlign = if (configuration.isWideScreen) {
        TextAlign.Center
    } else {
        TextAlign.Start
    }

    val discSize = if (configuration.isNarrowScreen) {
        DiscSize.SMALL
    } else {
        DiscSize.NORMAL
    }

        // Padding by the status-bar insets keeps the sheet's top edge below the status bar.
        BottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier.padding(WindowInsets.statusBars.asPaddingValues()),
            sheetState = sheetState
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                if (showPostcodeEntry) {
                    Button(
                        onClick = {
                            onEnterPostcode()
                        }

                    ) {
                        // A known postcode becomes the button label, so tapping it offers to
                        // change it. A null or blank postcode falls back to the prompt text.
                        Text(text = postcode.takeUnless { it.isNullOrBlank() } ?: stringResource(StringRes.enter_postcode_button))
                    }
                }

                // rememberLazyListState is tied to this call site, so the list's scroll position
                // survives recompositions of the sheet.
                StationSplits(
                    modifier = Modifier,
                    state = rememberLazyListState(),
                    isLoading = isLoading,
                    station = station,
                    stations = stations,
                    selectedSplit = selectedSplit,
                    onSplitSelected = onSplitSelected
                )

                Row {
                    if (showCancel) {
                        // hide() runs in a launched coroutine, and onCancel is called straight
                        // away without waiting for the hide animation to finish.
                        TextButton(
                            onClick = {
                                coroutineScope.launch {
                                    sheetState.hide()
                                }

                                onCancel()
                            }
                        ) {
                            Text(text = stringResource(StringRes.cancel))
                        }
                    }
                    // Confirm is enabled only when a split is selected. Like cancel, it starts the
                    // hide animation and calls onConfirm immediately rather than after the sheet
                    // has closed.
                    Button(
                        onClick = {
                            coroutineScope.launch {
                                sheetState.hide()
                            }

                            onConfirm()
                        },
                        enabled = selectedSplit != null,
                    ) {
                        Text(text = stringResource(StringRes.confirm))
                    }
                }
            }
    }
}
