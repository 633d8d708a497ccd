/*
 * Builds a SleepTimerResetWorker from the context and parameters it is given, plus a sleep timer
 * taken from the nested component of the held ServiceProvider.
 */
package com.cyrolio.audio;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.cyrolio.audio.playback.sleeptimer.SleepTimer;
import com.cyrolio.audio.playback.sleeptimer.SleepTimerResetWorker;
import com.cyrolio.audio.playback.sleeptimer.SleepTimerWorkerFactory;

public final class SleepTimerResetWorkerFactory implements SleepTimerWorkerFactory {
    public final ServiceProvider component;

    public SleepTimerResetWorkerFactory(ServiceProvider component) {
        this.component = component;
    }

    /**
     * The provider is asked on every call, and the cast expects it to yield a SleepTimer.
     */
    @Override
    public final ListenableWorker create(Context context, WorkerParameters parameters) {
        // The sleep timer comes from the app component's provider.
        return new SleepTimerResetWorker(context, parameters, (SleepTimer) component.component.sleepTimerProvider.get());
    }
}
