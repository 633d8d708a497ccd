/*
 * Clears a finished sleep timer back to disabled when scheduled work runs, and reports failure to
 * WorkManager if the reset throws.
 */
package com.cyrolio.audio.playback.sleeptimer

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

internal class SleepTimerResetWorker(appContext: Context, params: WorkerParameters, val sleepTimer: SleepTimer) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            sleepTimer.resetTimerIfFinished()
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
