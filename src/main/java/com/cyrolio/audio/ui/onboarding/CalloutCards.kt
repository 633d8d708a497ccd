/*
 * Renders a full-screen onboarding step as a composable function object: the constructor captures
 * the data and callbacks, and invoke lays them out below a given top padding. A weighted area
 * shows a spinner while stations load, or the station list once they arrive, above a continue
 * button. The postcode sheet appears while showPostcodeSheet is true, and the splits sheet appears
 * whenever selectedStation holds a station. The list and the splits sheet both write that shared
 * state, and choosing a split genre clears it, which closes the sheet.
 */
package com.cyrolio.audio.ui.onboarding

import adaptive.constrainWidthOnTablet
import adaptive.orWideScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.LoadingIndicator
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull
import com.cyrolio.design.util.isLoading
import app.model.Station
import app.theme.AppTheme as AppTheme2

class CalloutCards(
    private val stations: UiState<List<Station>>,
    private val onContinueClick: () -> Unit,
    private val loading: Boolean,
    private val showPostcodeSheet: Boolean,
    private val onPostcodeSaved: () -> Unit,
    private val onDismiss: () -> Unit,
    private val title: String,
    stationSettings: UiState<List<Station>>,
    private val subtitle: String,
    private val footer: String,
    private val onStationSelect: (Station?) -> Unit,
    private val selectedStation: MutableState<Station?>,
    private val onSplitSelect: (Station, String) -> Unit,
) : @Composable (Dp) -> Unit {
    private val selectableStations = stationSettings

    @Composable
    override fun invoke(topPadding: Dp) {
        // background comes before the paddings, so the colour fills the whole screen, including
        // the system bar area.
        Column(
            modifier =
                Modifier
                    .background(AppTheme2.colors.neutral0to1000)
                    .fillMaxSize()
                    .systemBarsPadding()
                    .padding(top = topPadding, bottom = AppTheme2.spacing.spacing20)
                    .padding(horizontal = AppTheme2.spacing.spacing24.orWideScreen(120.dp)),
            verticalArrangement = Arrangement.spacedBy(AppTheme2.spacing.spacing16),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives this box all the height the button leaves free, which keeps the
            // button at the bottom; content is centred only while loading.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = if (stations.isLoading()) Alignment.Center else Alignment.TopStart,
            ) {
                // Only the loading and data states draw anything here, so any other state leaves
                // the box empty.
                when (stations) {
                    is LoadingState<*> -> {
                        LoadingIndicator()
                    }

                    is UiState.Data -> {
                        // orEmpty turns a null from getDataOrNull into an empty list, so the
                        // screen always receives a list.
                        OnboardingStationsScreen(
                            title = title,
                            stationSettings = selectableStations.getDataOrNull().orEmpty(),
                            stations = stations.value,
                            subtitle = subtitle,
                            footer = footer,
                            onDismiss = onDismiss,
                            // Opens the splits sheet for the tapped station
                            onShowSplits = remember { { station: Station -> selectedStation.value = station } },
                            onStationSelect = onStationSelect,
                        )
                    }
                }
            }
            // The button is disabled only while stations load; its spinner follows the separate
            // loading flag instead.
            PrimaryButton(
                text = stringResource(StringRes.continue_string),
                onClick = onContinueClick,
                modifier =
                    Modifier
                        .testTag("onboarding_continue_button")
                        .constrainWidthOnTablet(),
                enabled = stations !is LoadingState<*>,
                isLoading = loading,
            )
            if (showPostcodeSheet) {
                // remember is keyed on both callbacks, so this lambda is rebuilt when either one
                // changes; onDismiss runs after onPostcodeSaved.
                PostcodeSheet(
                    onSave =
                        remember(onPostcodeSaved, onDismiss) {
                            {
                                onPostcodeSaved()
                                onDismiss()
                            }
                        },
                    onDismiss = onDismiss,
                )
            }
            // Reading the state once gives a local that smart-casts to non-null and binds the
            // lambdas below to this station; the read also recomposes this block when the state
            // changes.
            val cachedStation = selectedStation.value
            if (cachedStation != null) {
                StationSplitsSheet(
                    station = cachedStation,
                    onDismiss = onDismiss,
                    useOnboardingTick = true,
                    onSelectSplitGenre =
                        remember(onStationSelect, cachedStation, onSplitSelect) {
                            { genreId: String ->
                                onStationSelect(cachedStation)
                                onSplitSelect(cachedStation, genreId)
                                // Clearing the state last, after both callbacks, removes the sheet
                                // on the next recomposition.
                                selectedStation.value = null
                            }
                        },
                    onSelect = remember { { station: Station -> selectedStation.value = station } },
                )
            }
        }
    }
}
