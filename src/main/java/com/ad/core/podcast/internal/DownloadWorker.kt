/*
 * Runs one podcast download as a WorkManager job. It reads the source URL and target path from its
 * input data, then returns the Result of PodcastDownloadCoroutine, which runs on the IO
 * dispatcher. The companion constants hold the data keys and status strings.
 */
package com.ad.core.podcast.internal

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.s_2
import com.obleno.core.download.PodcastDownloadCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadWorker(appContext: Context, workerParameters: WorkerParameters) : CoroutineWorker(appContext, workerParameters) {

    companion object {
        const val TAG = "DownloadWorker"

        const val FROM_URL = "from"

        const val TO_FILE = "to"

        const val ERROR = "error"

        const val DOWNLOADED = "total"

        const val FILE_LENGTH = "fileLength"

        const val STATUS = "status"

        const val STATUS_SUCCESS = "success"

        const val STATUS_ERROR = "error"
        const val STATUS_FINISH = "finish"

        const val STATUS_CANCEL = "cancel"
    }

    override suspend fun doWork(): Result {
        // If either key is absent, the job returns s_2() without starting a download.
        val url = inputData.getString(FROM_URL) ?: return s_2()
        val filePath = inputData.getString(TO_FILE) ?: return s_2()

        return withContext(Dispatchers.IO) {
            PodcastDownloadCoroutine(url, this@DownloadWorker, filePath)
        }
    }
}
