/*
 * Declares a Hilt WorkerAssistedFactory whose create method builds a ListenableWorker from the
 * Context and WorkerParameters that WorkManager supplies.
 */
package com.cyrolio.audio.playback.sleeptimer;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface SleepTimerWorkerFactory extends WorkerAssistedFactory<ListenableWorker> {
    @Override
    ListenableWorker create(Context context, WorkerParameters workerParameters);
}
