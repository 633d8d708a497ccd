/*
 * Connects the battery settings UI to BatteryViewModel. On each resume it asks the view model to
 * re-check both settings against the context, collects the two resulting flows as lifecycle-aware
 * state, and hands those booleans plus navigation callbacks to a scaffold that places the content
 * under a top app bar. The scroll state is created in the scaffold and shared by the top bar and
 * the content.
 */
package battery

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import com.cyrolio.audio.StringRes
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.ui.mylibrary.SettingsTopBarContent
import com.cyrolio.design.component.ContentWithTopAppBar

@Composable
fun BatterySettingsScreen(
    viewModel: BatteryViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
) {
    val context = LocalContext.current

    // Runs on every resume, not just the first composition, so the flags are refreshed after the
    // user comes back from another screen; an exception from the first check is swallowed and
    // skips the second.
    LifecycleResumeEffect(Unit) {
        runCatching { viewModel.checkIsPowerSavingEnabled(context); viewModel.checkHasBatteryOptimizationTurnedOn(context) }
        onPauseOrDispose { }
    }

    // The power-saving flow feeds powerSavingEnabled and the battery-optimization flow feeds
    // appBatteryEnabled.
    val isOptedOutOfBatteryOptimization by viewModel.isPowerSavingEnabled()
        .collectAsStateWithLifecycle()

    val disableBatteryRestrictionsIntent by viewModel.isBatteryOptimizationTurnedOn()
        .collectAsStateWithLifecycle()

    BatterySettingsScaffold(
        onNavigateBack = { navigateBack() },
        onPowerSavingClick = { viewModel.navigateToPowerSaving(context) },
        onAppBatteryClick = { viewModel.navigateToAppBattery(context) },
        powerSavingEnabled = isOptedOutOfBatteryOptimization,
        appBatteryEnabled = disableBatteryRestrictionsIntent,
    )
}

@Composable
private fun BatterySettingsScaffold(
    onNavigateBack: () -> Unit,
    onPowerSavingClick: () -> Unit,
    onAppBatteryClick: () -> Unit,
    powerSavingEnabled: Boolean,
    appBatteryEnabled: Boolean,
) {
    val density = LocalDensity.current
    val scrollState = rememberScrollState()

    ContentWithTopAppBar(
        topAppBar = { SettingsTopBarContent(density, onNavigateBack, scrollState, stringResource(StringRes.battery_settings_title)) },
    ) { topPadding ->
        BatterySettingsContent(
            topPadding = topPadding.calculateTopPadding(),
            scrollState = scrollState,
            onPowerSavingClick = onPowerSavingClick,
            powerSavingEnabled = powerSavingEnabled,
            onAppBatteryClick = onAppBatteryClick,
            appBatteryEnabled = appBatteryEnabled,
        )
    }
}
