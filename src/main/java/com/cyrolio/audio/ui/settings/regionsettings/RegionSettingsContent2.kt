/*
 * Draws the region settings screen: a heading and description, then either a loading indicator or
 * a list of stations, each with the name of its saved split. Tapping a row writes that station
 * into selectedStationState, and a non-null value there opens StationSplitsSheet. Confirming a
 * split reports it through onStationSelected and clears the state, which closes the sheet. A
 * postcode sheet is shown while showPostcodeSheet is true, and any snackbar floats over the bottom
 * of the list.
 */
package com.cyrolio.audio.ui.settings.regionsettings

import adaptive.orTabletHorizontalSpacing
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.cyrolio.audio.R
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.audio.ui.onboarding.PostcodeSheet
import com.cyrolio.audio.ui.onboarding.StationSplitsSheet
import com.cyrolio.design.component.FeedbackSnackbar
import com.cyrolio.design.component.LoadingIndicator
import com.cyrolio.design.component.RayoImage
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.modifier.safeClickable
import com.cyrolio.domain.model.StationId
import app.model.Station
import app.model.StationSplit
import app.theme.AppTheme

/**
 * Holds every screen input and acts as a composable that takes the top padding.
 * selectedStationState is the one value it writes: the station rows fill it, and the splits sheet
 * reads and clears it.
 */
class RegionSettingsContent2(val showPostcodeSheet: Boolean, val onPostcodeConfirm: () -> Unit, val onPostcodeDismiss: () -> Unit, val scrollState: ScrollState, val snackbar: Snackbar?, val isLoading: Boolean, val stations: List<Station>, val selectedStationState: MutableState<Station?>, val savedStations: List<StationSplit>, val isSnackbarDismissible: Boolean, val onStationSelected: (Station, Station.Split) -> Unit, val onSplitsDismiss: (MutableState<Station?>) -> Unit) : @Composable (Dp) -> Unit {

  @Composable
  override operator fun invoke(topPadding: Dp) {
    // The Box lets the snackbar be aligned over the scrolling column instead of being placed after
    // it.
    Box(Modifier.fillMaxSize()) {
      // The background comes before the paddings, so it also fills the padded area. The scroll is
      // applied last, so content scrolls inside the top, horizontal and mini-player insets.
      Column(
        modifier = Modifier
          .background(AppTheme.colors.neutral0to1000)
          .padding(top = topPadding)
          .padding(horizontal = AppTheme.spacing.spacing24.orTabletHorizontalSpacing())
          .padding(LocalMiniPlayerPadding.current)
          .fillMaxSize()
          .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Spacer(Modifier.height(AppTheme.spacing.spacing12))
        RayoText(
          text = stringResource(R.string.region_settings_subtitle),
          modifier = Modifier.fillMaxWidth(),
          color = AppTheme.colors.neutral1000to0,
          style = AppTheme.typography.heading.subtitle,
        )
        Spacer(Modifier.height(AppTheme.spacing.spacing8))
        RayoText(
          text = stringResource(R.string.region_settings_description),
          modifier = Modifier.fillMaxWidth(),
          color = AppTheme.colors.neutral650to350,
          style = AppTheme.typography.body.regular,
        )
        Spacer(Modifier.height(AppTheme.spacing.spacing40))
        // While loading, the whole station list is replaced by the indicator, so no row can be
        // tapped.
        if (isLoading) {
          LoadingIndicator()
        } else {
          for (station in stations) {
            // Setting the state here recomposes this composable, and the non-null value then opens
            // the splits sheet below.
            Row(
              modifier = Modifier.safeClickable { selectedStationState.value = station },
              verticalAlignment = Alignment.CenterVertically,
            ) {
              RayoImage(
                station.imageUrl,
                modifier = Modifier
                  .size(AppTheme.spacing.spacing48)
                  .aspectRatio(1.0F)
                  .clip(AppTheme.shapes.logo),
                contentScale = ContentScale.Crop,
              )
              Spacer(Modifier.width(AppTheme.spacing.spacing12))
              Column {
                RayoText(
                  text = station.name,
                  modifier = Modifier.fillMaxWidth(),
                  color = AppTheme.colors.neutral1000to0,
                  style = AppTheme.typography.body.bold,
                )
                val stationId = station.id
                // Finds the saved choice for this station by base station id. If there are
                // duplicates the first one wins, and if none is saved the result is null.
                val stationSplit = savedStations.firstOrNull { stationSplit -> stationSplit.baseStationId == stationId }
                val selectedId = stationSplit?.selectedStationSplitId
                // The saved split name is shown unless the base station itself is selected
                val stringResource: String = if (selectedId == null || selectedId != stationId) {
                  // The null check stops an unsaved station from matching a split.
                  val split = station.splits.find { split -> selectedId != null && selectedId == split.stationId }
                  // This fallback runs when nothing is saved or the saved id matches no split.
                  // CLYDE_1 gets its override name, and every other station gets the national
                  // label.
                  split?.trimmedStationName ?: if (stationId == StationId.CLYDE_1.id) {
                    stringResource(R.string.clyde_1_name_override)
                  } else {
                    stringResource(R.string.onboarding_station_national)
                  }
                } else {
                  // In this branch selectedId equals stationId, so this checks whether the station
                  // itself is CLYDE_1.
                  if (selectedId == StationId.CLYDE_1.id) {
                    stringResource(R.string.clyde_1_name_override)
                  } else {
                    stringResource(R.string.onboarding_station_national)
                  }
                }
                RayoText(
                  text = stringResource,
                  modifier = Modifier.fillMaxWidth(),
                  color = AppTheme.colors.neutral650to350,
                  style = AppTheme.typography.label.regular,
                )
              }
            }
            Spacer(Modifier.height(AppTheme.spacing.spacing24))
          }
        }
      }
      if (snackbar != null) {
        FeedbackSnackbar(Modifier.align(Alignment.BottomCenter), snackbar, isSnackbarDismissible)
      }
    }
    // On confirm, onPostcodeConfirm runs first and onPostcodeDismiss runs after it, so the sheet
    // is hidden once the confirmation has been handled.
    if (showPostcodeSheet) {
      PostcodeSheet(
        onConfirm = {
          onPostcodeConfirm()
          onPostcodeDismiss()
        },
        onDismiss = onPostcodeDismiss,
      )
    }
    // Copying the value into a local lets the sheet callbacks use this non-null station even after
    // the state is cleared.
    val selectedStation = selectedStationState.value
    if (selectedStation != null) {
      // On confirm, the selection is reported before the state is cleared. On dismiss, the state
      // holder is handed to onSplitsDismiss, which decides whether to reset it.
      StationSplitsSheet(
        selectedStation,
        onEnterPostcode = onPostcodeDismiss,
        onConfirm = { split ->
          onStationSelected(selectedStation, split)
          selectedStationState.value = null
        },
        showCancel = true,
        onDismiss = { _ -> onSplitsDismiss(selectedStationState) },
      )
    }
  }
}
