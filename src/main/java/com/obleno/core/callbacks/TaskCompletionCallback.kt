/*
 * Adapts a PhoneResult handler into a (request, result) callback. Each call first removes the
 * request from the task queue and then passes the result on.
 */
package com.obleno.core.callbacks

import app.ads.HttpRequest
import app.tasks.TaskQueue
import com.ad.core.utils.phone.PhoneResult

class TaskCompletionCallback(
    private val taskQueue: TaskQueue,
    private val onResult: (PhoneResult) -> Unit
) : ((HttpRequest, PhoneResult) -> Unit) {

    override fun invoke(request: HttpRequest, result: PhoneResult) {
        taskQueue.removeTask(request)
        onResult(result)
    }
}
