package com.cyrolio.audio.playback.sleeptimer

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.cyrolio.domain.CoroutineDispatchers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// RayoApplication joins the build with the DI wiring; until then a plain Application hosts this test.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SleepTimerTest {
    @Test
    fun countsDownFadesOutFinishesAndTheResetWorkerClearsIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        lateinit var sleepTimer: SleepTimer
        // The app's worker factory interface builds the reset worker, as the app's WorkerFactory does.
        val resetWorkerFactory = object : SleepTimerWorkerFactory {
            override fun create(context: Context, workerParameters: WorkerParameters): ListenableWorker =
                SleepTimerResetWorker(context, workerParameters, sleepTimer)
        }
        // WorkManager keeps its queue in a database that must not be touched on the main thread.
        val background = Executors.newSingleThreadExecutor()
        WorkManager.initialize(
            context,
            Configuration.Builder()
                .setExecutor(background)
                .setTaskExecutor(background)
                .setDefaultProcessName(android.app.Application.getProcessName())
                // Delayed work is timed on the Robolectric clock, so advancing the looper runs it.
                .setClock { org.robolectric.shadows.ShadowSystem.currentTimeMillis() }
                .setWorkerFactory(object : WorkerFactory() {
                    override fun createWorker(c: Context, name: String, params: WorkerParameters) =
                        if (name == SleepTimerResetWorker::class.java.name) resetWorkerFactory.create(c, params) else null
                })
                .build()
        )
        val main = Dispatchers.Main
        sleepTimer = SleepTimer(CoroutineDispatchers(main, main, main), SleepTimerWorkHelper(context))
        val fades = mutableListOf<Long>()
        sleepTimer.setFadeOutListener(FadeOutCallback { fades += it })

        sleepTimer.startTimer(SleepTime(3))
        ShadowLooper.idleMainLooper()
        assertEquals(SleepTimer.SleepState.Enabled(SleepTime(3)), sleepTimer.state.value)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(SleepTimer.SleepState.Enabled(SleepTime(2)), sleepTimer.state.value)
        assertEquals(listOf(SleepTimer.FADE_OUT_SECONDS), fades)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(SleepTimer.SleepState.Finished, sleepTimer.state.value)

        // The reset worker runs 10 minutes after the end and sets the timer back to disabled.
        val deadline = System.currentTimeMillis() + 10_000
        while (sleepTimer.state.value != SleepTimer.SleepState.Disabled && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES)
        }
        assertEquals(SleepTimer.SleepState.Disabled, sleepTimer.state.value)
    }
}
