package battery

import android.app.Activity
import android.os.PowerManager
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class BatteryViewModelTest {

    @Test
    fun readsPowerSavingAndOptimizationAndOpensTheAppBatteryPage() {
        val context = RuntimeEnvironment.getApplication()
        val power = shadowOf(context.getSystemService(PowerManager::class.java))
        val vm = BatteryViewModel()

        power.setIsPowerSaveMode(true)
        power.setIgnoringBatteryOptimizations(context.packageName, false)
        vm.checkIsPowerSavingEnabled(context)
        vm.checkHasBatteryOptimizationTurnedOn(context)
        assertTrue(vm.isPowerSavingEnabled().value)
        assertTrue(vm.isBatteryOptimizationTurnedOn().value)

        power.setIgnoringBatteryOptimizations(context.packageName, true)
        vm.checkHasBatteryOptimizationTurnedOn(context)
        assertFalse(vm.isBatteryOptimizationTurnedOn().value)

        // The screen passes its activity, as LocalContext does.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        vm.navigateToAppBattery(activity)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals("package:${context.packageName}", opened.dataString)
    }
}
