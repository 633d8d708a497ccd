package com.cyrolio.audio.playback.sleeptimer;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.w_2;

/**
 * Implementations build one result per create call from the given Context and WorkerParameters.
 */
public interface SleepTimerWorkerFactory extends v2.b {
    @Override
    w_2 create(Context context, WorkerParameters workerParameters);
}
