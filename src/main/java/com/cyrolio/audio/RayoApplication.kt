/*
 * Starts the app process. Hilt injects its dependencies, and the class hands the injected worker
 * factory to WorkManager and the injected image loader to Coil. On startup it also installs the
 * crash handler, fetches remote config and registers Braze activity lifecycle callbacks.
 */
package com.cyrolio.audio

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkerFactory
import coil3.ImageLoader
import coil3.SingletonImageLoader
import com.cyrolio.data.EventTracker
import com.cyrolio.data.storage.StorageManager
import com.braze.BrazeActivityLifecycleCallbackListener
import com.jakewharton.processphoenix.ProcessPhoenix
import dagger.hilt.android.HiltAndroidApp
import app.podcast2.FeatureFlagRepository
import javax.inject.Inject

@HiltAndroidApp
class RayoApplication : Hilt_RayoApplication(), Configuration.Provider, SingletonImageLoader.Factory {

    @Inject
    lateinit var storageManager: StorageManager

    @Inject
    lateinit var workerFactory: WorkerFactory

    @Inject
    lateinit var featureFlagRepo: FeatureFlagRepository

    @Inject
    lateinit var director: EventTracker

    @Inject
    lateinit var imageLoader: ImageLoader

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()


    /**
     * Coil calls this to build its singleton loader, and the injected instance is returned
     * unchanged.
     */
    override fun newImageLoader(context: Context) = imageLoader

    override fun onCreate() {
        // We are not creating dependency graph if its Phoenix process
        if (ProcessPhoenix.isPhoenixProcess(this)) {
            // Returning before super.onCreate means Hilt injection never runs in that process.
            return
        }

        // Captured before being replaced, so CrashHandler can pass throwables on to it.
        val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(
            CrashHandler(
                this,
                defaultExceptionHandler
            )
        )

        // Hilt performs field injection in this call, so featureFlagRepo and the other injected
        // fields can only be used after it.
        super.onCreate()
        featureFlagRepo.fetchAndActivateRemoteConfig()


        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    }

}
