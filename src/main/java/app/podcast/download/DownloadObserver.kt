/*
 * Turns WorkInfo updates for one download job into state changes on its DownloadInfo and into
 * calls to the manager's listeners and the completion lambda. Status values in the progress data
 * are handled first, then the work's own state, and the observer detaches once the work finishes.
 */
package app.podcast.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import app.podcast.DownloadInfo
import com.ad.core.podcast.DownloadState
import java.io.File

internal class DownloadObserver(
    private val download: DownloadInfo,
    private val manager: DownloadManager,
    private val onResult: (success: Boolean) -> Unit,
    private val destination: String,
    private val workInfoLiveData: LiveData<WorkInfo>
) : Observer<WorkInfo> {
    override fun onChanged(workInfo: WorkInfo?) {
        if (workInfo == null) {
            return
        }
        val progress = workInfo.progress

        // Missing keys read as zero, so listeners can see zero lengths before the worker reports
        // any.
        val fileLength = progress.getLong("fileLength", 0)
        val total = progress.getLong("total", 0)
        // An "error" status notifies listeners without calling onResult; only the state branches
        // below do, so a later FAILED state sends onFailed a second time.
        if (progress.getString("status") == "error") {
            val error = progress.getString("error")

            download.state = DownloadState.failed
            download.expectedContentLength = total

            manager.listenerList.forEach { it.onFailed(Error(error)) }
        } else if (progress.getString("status") == "success") {
            download.state = DownloadState.downloading
            download.expectedContentLength = fileLength

            manager.listenerList.forEach { it.onProgress(total, fileLength) }
        }
        when (workInfo.state) {
            WorkInfo.State.CANCELLED -> {
                download.state = DownloadState.failed
                onResult(false)

                manager.listenerList.forEach { it.onFailed(Error("download canceled")) }
            }
            WorkInfo.State.FAILED -> {
                download.state = DownloadState.failed
                onResult(false)

                manager.listenerList.forEach { it.onFailed(Error("download failed")) }
            }
            WorkInfo.State.SUCCEEDED -> {
                download.state = DownloadState.ready
                val part = File("$destination.part")
                // The finished part file is moved to its final name before completion and
                // listeners are told of success.
                part.renameTo(File(destination))

                onResult(true)

                manager.listenerList.forEach { it.onSuccess(download) }
            }
            else -> {
            }
        }
        // isFinished is true for SUCCEEDED, FAILED and CANCELLED, ending the forever-observation
        // that DownloadManager started.
        if (workInfo.state.isFinished) {
            workInfoLiveData.removeObserver(this)
        }
    }
}
