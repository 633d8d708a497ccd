/*
 * Tracks one queued upload: target URL, body, event ids, retry state and job.
 */
package rad.upload

import kotlinx.coroutines.Job

internal data class UploadSession(val url: String, var retryCount: Int, var lastRetryTimestamp: Long, val content: String, val listEventsId: List<Int>, var job: Job?)
