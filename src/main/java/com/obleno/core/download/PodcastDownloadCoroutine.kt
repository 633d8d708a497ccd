/*
 * Downloads one podcast file over HTTP into filePath, overwriting any existing file, on behalf of
 * a WorkManager DownloadWorker. run opens the connection, rejects any status other than 200, then
 * streams the body in 4 KiB chunks to disk. While streaming it reports progress through
 * worker.setProgress using progressData, and checks worker.isStopped after each chunk.
 * Cancellation, a bad status and any exception all end in Result.failure; only a completed stream
 * returns success.
 */
package com.obleno.core.download

import androidx.work.Data
import androidx.work.ListenableWorker

import com.ad.core.podcast.internal.DownloadWorker
import com.obleno.common.log.LogType

import logging.Logger2

import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

internal class PodcastDownloadCoroutine(
    private val url: String,
    private val worker: DownloadWorker,
    private val filePath: String
) {
    suspend fun run(): ListenableWorker.Result {
        val urlObject = URL(url)
        var connection: HttpURLConnection? = null
        try {
        // The connection is also kept in the outer variable so the finally block can disconnect it
        // even when a later step throws.
        val urlConnection = (urlObject.openConnection() as HttpURLConnection).also { connection = it }
        urlConnection.connect()
        // contentLength is -1 when the server sends no length, and that value is passed unchanged
        // as fileLength in every progress report.
        val fileLength = urlConnection.contentLength.toLong()
        val responseCode: Int = urlConnection.responseCode
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return ListenableWorker.Result.failure()
        }

            var stopped = false
            BufferedInputStream(urlConnection.inputStream).use { input ->
                FileOutputStream(filePath, false).use { output ->
                    worker.setProgress(progressData(0, fileLength, "success"))
                    val data = ByteArray(4096)
                    var total: Long = 0
                    var totalReadAndEmit: Long = 0
                    var count: Int
                    // Each chunk is written before the stop check, so a cancelled download keeps
                    // the bytes already read in the file.
                    while (input.read(data, 0, data.size).also { count = it } != -1) {
                        total += count

                        totalReadAndEmit += count
                        output.write(data, 0, count)

                        if (worker.isStopped) {
                            worker.setProgress(progressData(total, fileLength, "cancel"))
                            stopped = true
                            break
                        }

                        // report progress about every 100 KiB
                        if (totalReadAndEmit >= 100 * 1024) {
                            // Subtracting instead of resetting carries the remainder forward: at
                            // 101000 bytes, a 4096-byte read reaches 105096, fires one report and
                            // leaves 2696 counted toward the next.
                            totalReadAndEmit -= 100 * 1024
                            worker.setProgress(progressData(total, fileLength, "success"))
                        }
                    }
                    output.flush()
                }
            }
            // Both streams are already closed by use here.
            if (stopped) {
                return ListenableWorker.Result.failure()
            }
        worker.setProgress(progressData(fileLength, fileLength, "finish"))
        urlConnection.disconnect()
        return ListenableWorker.Result.success()
            } catch (e: IOException) {
                Logger2.log(LogType.e,"DownloadWorker", "i/o exception downloading podcast $e" )
                return ListenableWorker.Result.failure()
            } catch (e: Exception) {
            Logger2.log(LogType.e, "DownloadWorker","exception downloading podcast $e")
            return ListenableWorker.Result.failure()
            } finally {
                connection?.disconnect()
            }
    }

    /**
     * Progress readers get the keys total, fileLength and status; status is success, cancel or
     * finish.
     */
    private fun progressData(total : Any, fileLength: Long, status: String) :Data {
        val data = Data.Builder()
        data.put("total", total)
        data.put("fileLength", fileLength)
        data.put("status", status)
        return data.build()
    }
}
