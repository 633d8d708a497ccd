/*
 * Schedules podcast downloads as unique WorkManager jobs named by the destination path, writing
 * into a sibling ".part" file, and lets callers stop or delete them by that name.
 * startDownloadFile builds constraints from the optional condition set, enqueues a DownloadWorker
 * and attaches a DownloadObserver to its WorkInfo. The observer reports progress and outcome to
 * every registered listener and renames the part file on success. Listeners sit in a copy-on-write
 * list shared with observers, so they can be added or removed while callbacks iterate it.
 */
package app.podcast.download

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.podcast.AdPodcastPlayer
import app.podcast.DownloadInfo
import app.podcast.DownloadListener
import logging.Logger2
import com.ad.core.podcast.DownloadCondition
import com.ad.core.podcast.DownloadState
import com.ad.core.podcast.internal.DownloadWorker
import com.obleno.common.log.LogType
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

public class DownloadManager(
    context: Context,
    podcastManager: AdPodcastPlayer,
    conditions: Set<DownloadCondition>?
) {
    public var context: Context
    public var conditions: Set<DownloadCondition>? = null
    /**
     * Iteration works on a snapshot, so a listener removed during a dispatch may still receive
     * that event.
     */
    internal val listenerList: CopyOnWriteArrayList<DownloadListener> = CopyOnWriteArrayList()
    private val adPodcastManager: AdPodcastPlayer

    init {
        this.context = context
        this.adPodcastManager = podcastManager
        this.conditions = conditions
    }

    public fun addListener(listener: DownloadListener) {
        // addIfAbsent stops a listener being registered twice, so it gets one callback per event.
        listenerList.addIfAbsent(listener)
    }

    public fun cleanup() {
        // Only listeners are cleared; queued work and its observers keep running.
        listenerList.clear()
    }

    public fun deleteDownloadFile(location: Uri) {
        Logger2.log(LogType.i, "Download manager:", "Delete: $location")
        // The work name matches startDownloadFile only when location is the same Uri that was
        // passed there as "to".
        WorkManager.getInstance(context).cancelUniqueWork(location.toString())
        // Paths come straight from the Uri string, so location's string form must be a filesystem
        // path; both the partial and the finished file are removed.
        val partFile = File(location.toString() + ".part")
        Logger2.log(LogType.i, "Remove", "$partFile")
        if (partFile.exists()) {
            partFile.delete()
        }
        val downloadFile = File(location.toString())
        Logger2.log(LogType.i, "Remove", "$downloadFile")
        if (downloadFile.exists()) {
            downloadFile.delete()
        }
    }

    public fun removeListener(listener: DownloadListener) {
        listenerList.remove(listener)
    }

    public fun startDownloadFile(
        url: Uri,
        decoratedUrl: Uri,
        to: Uri,
        completion: (Boolean) -> Unit
    ) {
        val destinationStr = to.toString()
        // The worker fetches decoratedUrl rather than url and writes to "to" plus ".part", e.g.
        // "/data/ep1.mp3" gives "/data/ep1.mp3.part".
        val audioData: Data = Data.Builder().putString("from", decoratedUrl.toString())
            .putString("to", "$destinationStr.part")
            .build()

        // A connected network is always required; a null condition set adds nothing else.
        val constraints: Constraints.Builder = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
        conditions?.let {
            constraints.setRequiresBatteryNotLow(it.contains(DownloadCondition.BatteryNotLow))
                .setRequiresCharging(it.contains(DownloadCondition.OnlyWhenCharging))
                .setRequiresStorageNotLow(it.contains(DownloadCondition.StorageNotLow))
            // NotRoaming replaces CONNECTED, because the builder holds a single network type.
            if (it.contains(DownloadCondition.NotRoaming)) {
                constraints.setRequiredNetworkType(NetworkType.NOT_ROAMING)
            }
        }
        val request: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(DownloadWorker::class.java).setConstraints(constraints.build())
                .setInitialDelay(0, TimeUnit.SECONDS)
                .setInputData(audioData)
                .build()
        val scheme = url.scheme
        val mimeType: String? =
            if (scheme == ContentResolver.SCHEME_CONTENT) {
                val cr = context.contentResolver
                cr.getType(url)
            } else {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url.toString())
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
            }
        // Expected length starts at zero and the state at downloading; the observer updates both.
        val info = DownloadInfo(
            url,
            mimeType ?: "unknown",
            0,
            DownloadState.downloading,
            to
        )
        // REPLACE cancels any earlier job for the same destination, whose observer then reports a
        // cancellation and calls its completion with false.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(destinationStr, ExistingWorkPolicy.REPLACE, request)

        val workInfoLiveData = WorkManager.getInstance(context).getWorkInfoByIdLiveData(request.id)
        // observeForever has no lifecycle owner and LiveData requires it to be called on the main
        // thread; the observer removes itself once the work finishes.
        workInfoLiveData.observeForever(
            DownloadObserver(
                info,
                this,
                completion,
                destinationStr,
                workInfoLiveData
            )
        )
    }

    public fun stopDownloadFile(location: Uri) {
        Logger2.log(LogType.i, "Download manager:", "Stop: $location")
        // Cancelling leaves any files in place, unlike deleteDownloadFile; the observer then
        // reports the cancellation.
        WorkManager.getInstance(context).cancelUniqueWork(location.toString())
    }

    companion object {
        const val TAG: String = "AdPodcastDownloadManager"
    }
}
