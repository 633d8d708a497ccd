/*
 * Fetches upload batches keyed by session and hands each non-null batch to the uploader, then
 * triggers one upload run if any batch exists.
 */
package com.obleno.core.rad.tasks

import rad.upload.RadBatchType
import rad.upload.RadEventStore
import rad.upload.RadEventUploader

class SendBatchedEventsTask {

  suspend fun run() {
    val batches = RadEventStore.fetchBatchEvents(RadBatchType.UPLOAD)
    for (key in batches.keys) {
      val batch = batches[key]
      if (batch != null) RadEventUploader.addSession(key, batch)
    }
    if (batches.isNotEmpty()) RadEventUploader.uploadRunnable.run()
  }
}
