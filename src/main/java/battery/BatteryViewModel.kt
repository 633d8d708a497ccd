/*
 * Exposes whether power saving and battery optimization are on as read-only flows, and opens the
 * matching system settings screens. Both flows start false and change only when the check methods
 * are called with a Context, so callers must call those methods for the flows to reflect the
 * device state.
 */
package battery

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.core.hasBatteryOptimizationTurnedOff
import app.core.hasPowerSavingTurnedOn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BatteryViewModel() : ViewModel() {

    private val powerSaving = MutableStateFlow(false)
    fun isPowerSavingEnabled(): StateFlow<Boolean> = powerSaving.asStateFlow()
    fun checkIsPowerSavingEnabled(context: Context) {
        powerSaving.value = context.hasPowerSavingTurnedOn()
    }

    private val batteryOptimization = MutableStateFlow(false)
    fun isBatteryOptimizationTurnedOn(): StateFlow<Boolean> = batteryOptimization.asStateFlow()
    fun checkHasBatteryOptimizationTurnedOn(context: Context) {
        // The value is inverted because the helper reports optimization being off, so the flow
        // holds true when optimization is on.
        batteryOptimization.value = !context.hasBatteryOptimizationTurnedOff()
    }

    fun navigateToAppBattery(context: Context) {
        val intent =
            Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI points the app-details screen at this app's own entry.
        val uri = Uri.parse("package:${context.packageName}")
        intent.setData(uri)
        context.startActivity(intent, null)
    }

    fun navigateToPowerSaving(context: Context) {
        context.startActivity(Intent(android.provider.Settings.ACTION_BATTERY_SAVER_SETTINGS), null)
    }
}
