package com.cyrolio.audio.playback.sleeptimer

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class SleepTimerWorkHelper(context: Context) {

    private val workManager = WorkManager.getInstance(context)

    /**
     * With the default unit the reset runs 10 minutes later.
     */
    fun enqueueSleepTimerResetWorker(timeUnit: TimeUnit = TimeUnit.MINUTES) {
        val workRequest = OneTimeWorkRequest.Builder(
            SleepTimerResetWorker::class.java
        ).setInitialDelay(SLEEP_TIMER_RESET_DELAY, timeUnit).build()

        // REPLACE under one unique name keeps at most one reset pending. Cancelling uses the same
        // name.
        workManager.enqueueUniqueWork(
            SleepTimerResetWorker::class.java.canonicalName,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

    fun cancelSleepTimerResetWorker() {
        workManager.cancelUniqueWork(SleepTimerResetWorker::class.java.canonicalName)
    }

    companion object {
        // Sleep Timer Reset Delay in minutes or seconds (= max delay after the timer finished)
        private const val SLEEP_TIMER_RESET_DELAY = 10L // in minutes or seconds (depends on the timeUnit parameter)
    }
}
