/*
 * Listens for a settings view model's back-navigation events and calls onNavigateBack with the
 * latest snackbar, which is null until one is collected.
 */
package com.cyrolio.audio.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.ui.settings.BaseSettingsViewModel
import com.cyrolio.design.component.Snackbar

@Composable
fun BackNavigationWithSnackbar(
  viewModel: BaseSettingsViewModel,
  onNavigateBack: (Snackbar?) -> Unit,
) {
  val snackbar by viewModel.snackbar.collectAsStateWithLifecycle(initialValue = null)
  // The Unit key starts the collection once, when the composable enters composition.
  LaunchedEffect(Unit) {
    viewModel.navigateBack.collect {
      // The delegated state is read when each event arrives, so the current snackbar is passed.
      onNavigateBack(snackbar)
    }
  }
}
