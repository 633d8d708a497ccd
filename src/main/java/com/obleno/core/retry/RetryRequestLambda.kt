/*
 * Handles the result of a retried request. While it still fails for lack of internet and fewer
 * than 10 attempts are counted, it reschedules the same task with a longer delay. Otherwise it
 * drops the request from RetryManager's map and reports the outcome.
 */
package com.obleno.core.retry

import app.ads.HttpRequest
import com.ad.core.utils.phone.PhoneResult
import network.RetryManager
import task.UrlDataRetryTask

internal class RetryRequestLambda(private val retryTask: UrlDataRetryTask): (HttpRequest, PhoneResult) -> Unit {
    override operator fun invoke(request: HttpRequest, resultIO: PhoneResult) {
        // The enqueue path starts fails at 1, so at most nine reschedules happen (fails 2 through
        // 10); a no-internet failure at fails 10 stops retrying and reports false.
        if(RetryManager.failedWithNoInternet(resultIO) && retryTask.fails < 10){
            retryTask.fails += 1
            RetryManager.handler.postDelayed(retryTask, RetryManager.exponentialBackoffTimeDelay(retryTask.fails))
        } else {
            RetryManager.lock.lock()
            RetryManager.requests.remove(request)
            RetryManager.lock.unlock()
            // The callback receives the task's URL, not the tag given at enqueue time.
            retryTask.callback?.invoke(resultIO is PhoneResult.Success,retryTask.urlDataTask.url)
        }
    }

}
