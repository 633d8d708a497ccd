package com.norrilor.serendipity.internal.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import service.ProcessTask;
import service.ServiceGate;

import app.preferences.PreferencesStore;

/**
 * Does nothing unless the store is locked down; ProcessTask runs only when ServiceGate.refresh
 * returns true.
 */
public class ProcessWorker extends Worker {

    public final Context context;

    public ProcessWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public final Result doWork() {
        PreferencesStore s = new PreferencesStore(context);
        if(!s.isLockedDown()) return Result.success();
        ServiceGate serviceGate = new ServiceGate();
        if(ServiceGate.refresh(context, s)){
            new ProcessTask(context, s).process();
        }
        // Always success, so WorkManager never retries this work.
        return Result.success();
    }
}
