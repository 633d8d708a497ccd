/*
 * Draws the preferences menu as a composable value that the host calls with a top padding. It
 * shows a loading indicator until data arrives, then two rows for genres and stations that report
 * taps through onMenuClick. An optional snackbar sits at the bottom of the same box.
 */
package com.cyrolio.audio.ui.settings.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

import app.theme.AppTheme

import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.FeedbackSnackbar
import com.cyrolio.design.component.LoadingIndicator
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState

class PreferencesMenuContent(
    val state: UiState<PreferencesViewModel.Preferences>,
    val snackbar: Snackbar?,
    val onMenuClick: (menu: PreferencesMenu) -> Unit,
    val isPlaying: Boolean
) : @Composable (Dp) -> Unit {

    @Composable
    override fun invoke(topPadding: Dp) {
        // The background comes before the top padding, so its colour also fills the padded strip
        // above the content.
        Box(
            modifier = Modifier
                .background(AppTheme.colors.neutral0to1000)
                .padding(top = topPadding)
                .fillMaxSize()
        ) {
            Spacer(modifier = Modifier.height(AppTheme.spacing.spacing20))
            // The menu rows read genres and stations from state.value, so they appear only in the
            // Data case.
            when (state) {
                is UiState.Data -> {
                    Column {
                        // Each row passes its own PreferencesMenu constant to onMenuClick, so the
                        // caller tells genres from stations by that value alone.
                        PreferencesMenuItem(
                            modifier = Modifier.testTag("genres_preferences_menu_item"),
                            tags = state.value.genres,
                            subtitle = StringRes.preferences_genres_title,
                            title = StringRes.preferences_genres_select,
                            onClick = { onMenuClick(PreferencesMenu.GENRES) }
                        )
                        PreferencesMenuItem(
                            modifier = Modifier.testTag("stations_preferences_menu_item"),
                            tags = state.value.stations,
                            subtitle = StringRes.preferences_stations_title,
                            title = StringRes.preferences_stations_select,
                            onClick = { onMenuClick(PreferencesMenu.STATIONS) }
                        )
                    }
                }

                is LoadingState -> LoadingIndicator(
                    modifier = Modifier
                        .align(Alignment.Center),
                )
            }

            // The snackbar is composed only when one is supplied. It is aligned over the other
            // content, and its visible flag follows isPlaying.
            snackbar?.let {
                FeedbackSnackbar(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    snackbar = it,
                    visible = isPlaying
                )
            }
        }
    }
}
