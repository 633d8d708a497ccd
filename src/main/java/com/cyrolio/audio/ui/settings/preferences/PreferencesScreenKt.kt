/*
 * Builds the preferences settings screen. The public entry point collects the view model's
 * preferences, error, playing and snackbar flows into lifecycle-aware Compose state and passes
 * plain values to a private layout. That layout puts a settings top bar above either an error
 * screen with retry or the menu content, and both are offset by the scaffold's top padding. A
 * third composable draws one menu entry whose title is built from a list of tags.
 */
package com.cyrolio.audio.ui.settings.preferences

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyrolio.audio.R
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.MenuItem
import com.cyrolio.design.modifier.safeClickable
import com.cyrolio.domain.TrackedScreen
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState

import app.errors.DialogSpec.AbstractDialog
import app.errors.ErrorScreen
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.mylibrary.SettingsTopBarContent

@Composable
public fun PreferencesScreen(
  snackbar: Snackbar?,
  navigateToChangePreferences: ((Any?) -> Unit),
  model: PreferencesViewModel = hiltViewModel(),
  onNavigateBack: (() -> Unit)
) {
  TrackScreen(TrackedScreen.SETTINGS_USER_GENRES_AND_STATIONS_PAGE)
  // Until the flow emits, the screen sees LoadingState; playing starts as false and the snackbar
  // as null.
  val viewState: State<UiState<PreferencesViewModel.Preferences>> = model.preferences.collectAsStateWithLifecycle(initialValue = LoadingState)
  // No initial value is passed, so model.error must be a StateFlow, and its current value is shown
  // from the first frame.
  val error: State<AbstractDialog?> = model.error.collectAsStateWithLifecycle()
  val playing: State<Boolean> = model.isPlaying.collectAsStateWithLifecycle(initialValue = false)
  val snackbarState: State<Snackbar?> = model.snackbar.collectAsStateWithLifecycle(initialValue = null)
  // Keyed on Unit, so the caller's snackbar is handed to the model once, when the screen enters
  // composition, and not again on recomposition.
  LaunchedEffect(Unit) {
    snackbar?.let { model.showSnackbar(it) }
  }
  PreferencesContent(
      state = viewState.value,
      error = error.value,
      playing = playing.value,
      snackbar = snackbarState.value,
      onRetry = model::retry,
      onNavigateToChange = navigateToChangePreferences,
      onNavigateBack = onNavigateBack
  )
}

@Composable
private fun PreferencesContent(
  state: UiState<PreferencesViewModel.Preferences>,
  error: AbstractDialog?,
  playing: Boolean,
  snackbar: Snackbar?,
  onRetry: (() -> Unit),
  onNavigateToChange: ((Any?) -> Unit),
  onNavigateBack: (() -> Unit)
) {
  val density: Density = LocalDensity.current
  val scrollState: ScrollState = rememberScrollState()
  // A non-null error replaces the whole menu, even when preferences have loaded.
  // PreferencesMenuContent returns a function, which is then called with the top padding.
  ContentWithTopAppBar(
      topAppBar = {
        SettingsTopBarContent(density, onNavigateBack, scrollState, stringResource(StringRes.settings_preferences_title))
      },
      content = { padding ->
        if (error != null) ErrorScreen(error, padding.calculateTopPadding(), onRetry)
        else PreferencesMenuContent(state, snackbar, onNavigateToChange, playing)(padding.calculateTopPadding())
      }
  )
}

// Shows the selected tags as the item's title: none, one, two, or the first two plus a count of the rest.
@Composable
internal fun PreferencesMenuItem(
  modifier: Modifier = Modifier,
  tags: List<String>,
  subtitle: Int,
  title: Int,
  onClick: (() -> Unit)
) {
  // With no tags the entry shows only the title resource and has no subtitle.
  if (tags.isEmpty()) {
    MenuItem(
        content = stringResource(id = title),
        modifier = modifier.safeClickable(onClick = onClick),
    )
  } else if (tags.size == 1) {
    // With one tag the tag itself becomes the title, and the subtitle resource names the item
    // below it.
    MenuItem(
        content = tags.get(index = 0),
        modifier = modifier.safeClickable(onClick = onClick),
        subtitle = stringResource(id = subtitle),
    )
  } else if (tags.size == 2) {
    MenuItem(
        content = stringResource(
            R.string.preferences_two_tags,
            tags.get(index = 0),
            tags.get(index = 1)
        ),
        modifier = modifier.safeClickable(onClick = onClick),
        subtitle = stringResource(id = subtitle),
    )
  } else {
    // This branch runs only with at least three tags. For example, five tags pass the first two
    // plus 3 as the count, so the count is always at least 1.
    MenuItem(
        content = stringResource(
            R.string.preferences_more_tags,
            tags.get(index = 0),
            tags.get(index = 1),
            tags.size - 2
        ),
        modifier = modifier.safeClickable(onClick = onClick),
        subtitle = stringResource(id = subtitle),
    )
  }
}
