package com.cyrolio.audio.playback.sleeptimer

import org.junit.ClassRule
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.cyrolio.audio.AppStart
import com.cyrolio.audio.AppTestRunner
import com.cyrolio.audio.HostAudioDevice
import com.cyrolio.audio.HostCast
import com.cyrolio.audio.HostCastSessions
import com.cyrolio.audio.HostServices
import com.cyrolio.audio.HostSqlCipher
import com.cyrolio.audio.playback.PlayerController.PlaybackState
import com.cyrolio.audio.playback.PlayingApp
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.domain.StationHeroSwitcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication

@RunWith(AppTestRunner::class)
@Config(
    shadows = [HostSqlCipher::class, HostCast::class, HostCastSessions::class, HostServices::class, HostAudioDevice::class],
    // WorkManager reads the clock that the looper's delays follow.
    instrumentedPackages = ["net.sqlcipher.database", "com.google.android.gms.cast.framework", "androidx.work"],
)
class SleepTimerTest {
    // Compose runs on the test's clock, so the sign-in screen's endless animation can settle.
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun countsDownStopsPlaybackAndTheAppsResetWorkerClearsIt() {
        // As on a device, the app runs in the process named after its package, where WorkManager runs its work.
        val application = RuntimeEnvironment.getApplication()
        application.applicationInfo.processName = application.packageName
        ShadowApplication.setProcessName(application.packageName)
        val app = PlayingApp()
        app.controller.requestPlayback(1, StationHeroSwitcher, RayoMediaType.RADIO)
        val player = app.player
        app.waitFor("playing") { player.isPlaying }
        val sleepTimer = app.component.sleepTimerProvider.get()

        sleepTimer.startTimer(SleepTime(3))
        app.idle(100)
        assertEquals(SleepTimer.SleepState.Enabled(SleepTime(3)), sleepTimer.state.value)
        app.idle(1000)
        assertTrue((sleepTimer.state.value as SleepTimer.SleepState.Enabled).time.seconds < 3)
        app.waitFor("the timer to finish and pause") {
            sleepTimer.state.value == SleepTimer.SleepState.Finished && !player.playWhenReady
        }
        assertEquals(PlaybackState.PAUSED, app.controller.currentState)
        // The volume faded out comes back for the next play.
        assertEquals(1f, player.volume)

        // The reset worker, built by the app's worker factory, clears the finished timer 10 minutes on.
        app.idle(9 * 60_000)
        assertEquals(SleepTimer.SleepState.Finished, sleepTimer.state.value)
        app.waitFor("the reset") { app.idle(10_000); sleepTimer.state.value == SleepTimer.SleepState.Disabled }
    }

    companion object {
        @get:ClassRule @JvmStatic val server = AppStart.Server()
    }
}
