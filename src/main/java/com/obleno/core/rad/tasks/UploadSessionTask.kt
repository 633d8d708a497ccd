/*
 * Uploads one batched session with a POST and decides the batch's fate from the HTTP status.
 * Success and client errors both finish the batch: the outcome is logged as ok or drop, and the
 * batch and its stored events are removed. Server errors are retried until the count reaches the
 * uploader's limit, and are then logged as fail and removed. Any other status is only logged and
 * leaves the batch in place.
 */
package com.obleno.core.rad.tasks

import com.obleno.common.Utils
import com.obleno.common.log.LogType
import logging.Logger2
import rad.upload.RadEventStore
import rad.upload.RadEventUploader
import rad.upload.UploadSession

class UploadSessionTask(private val batch: UploadSession) {

  suspend fun run() {
    val status = Utils.synchronousApiCallWithStatus(
      batch.url,
      Utils.HttpMethodEnum.POST,
      RadEventUploader.httpHeaders,
      batch.content.toByteArray(),
      3000,
      RadEventUploader.redirectCount
    )

    RadEventUploader.httpHeaders.forEach {
      Logger2.log(
        LogType.v,
        "RadUploadAudioSession",
        "Header: ${it.key} -> ${it.value}"
      )
    }

    if (status in 200..299 || status in 400..499) {
      if (status in 200..299) RadEventUploader.logAnalytics(
        batch.url, batch.listEventsId.size, "ok"
      )
      else RadEventUploader.logAnalytics(
        batch.url, batch.listEventsId.size, "drop"
      )
      RadEventUploader.uploadSessions.remove(batch)
      RadEventStore.removeEventsList(batch.listEventsId)
      Logger2.log(
        LogType.d,
        "RadUploadAudioSessions",
        "HTTP status:${status} ${batch.content}"
      )
    } else if (status >= 500) {
      Logger2.log(
        LogType.e,
        "RadUploadAudioSessions error",
        "HTTP status:${status}"
      )
      // Retry time is kept in whole seconds.
      val sec: Long = System.currentTimeMillis() / 1000
      batch.lastRetryTimestamp = sec
      // Example: with a limit of 3, the first three 5xx replies raise retryCount from 0 to 3, and
      // the fourth drops the batch.
      if (batch.retryCount == RadEventUploader.retryCount) {
        RadEventUploader.logAnalytics(
          batch.url, batch.listEventsId.size, "fail"
        )
        RadEventStore.removeEventsList(batch.listEventsId)
        RadEventUploader.uploadSessions.remove(batch)
      } else {
        RadEventUploader.logAnalytics(
          batch.url, batch.listEventsId.size, "retry"
        )
        batch.retryCount += 1
      }
    } else {
      Logger2.log(
        LogType.e,
        "RadUploadAudioSessions",
        "HTTP status 100?:${status}"
      )
    }
    // reset job
    batch.job = null
  }
}
