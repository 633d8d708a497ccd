/*
 * Handles the first result of an HTTP request. A no-internet failure registers a retry task in
 * RetryManager's shared request map and schedules it with a backoff delay. Any other result goes
 * straight to the optional callback.
 */
package com.obleno.core.retry

import app.ads.HttpRequest
import com.ad.core.utils.phone.PhoneResult
import network.RetryManager
import task.UrlDataRetryTask

internal class EnqueueRequestLambda(private val tag: String, private val callback:((Boolean, String) -> Unit)?): (HttpRequest, PhoneResult) -> Unit {
    override operator fun invoke(request: HttpRequest, resultIO: PhoneResult) {
        if (RetryManager.failedWithNoInternet(resultIO)){
            // Because fails starts at 1, the first delay is exponentialBackoffTimeDelay(1).
            val retryTask = UrlDataRetryTask(request, fails = 1, callback)
            // The map is shared with the retry path, which removes entries under this same lock.
            RetryManager.lock.lock()
            RetryManager.requests[request] = retryTask
            RetryManager.lock.unlock()
            RetryManager.handler.postDelayed(retryTask, RetryManager.exponentialBackoffTimeDelay(retryTask.fails))

        } else {
            // Success reports true with the tag; any other result, including failures not caused
            // by a lack of internet, reports false and is not retried.
            callback?.invoke(resultIO is PhoneResult.Success, tag)
        }
    }

}
