/*
 * Holds one HTTP request's URL, method, optional headers, body and timeout, and runs it in one of
 * three ways. Both execute methods launch a task in a new main-dispatcher scope and keep its Job
 * for cancel. executeSuspendingCall instead runs its task on the given dispatcher and returns the
 * PhoneResult.
 */
package app.ads

import com.obleno.common.Utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.ad.core.utils.phone.PhoneResult
import com.ad.core.utils.phone.ExecuteTask
import com.ad.core.utils.phone.ExecuteForApiResponseTask
import com.ad.core.utils.phone.SuspendingCallTask

class HttpRequest @JvmOverloads constructor(
    val urlString: String,
    val httpMethod: Utils.HttpMethodEnum = Utils.HttpMethodEnum.GET,
    val headers: Map<String, String>? = null,
    val body: ByteArray? = null,
    val timeout: Int? = 60000
) {
    /**
     * Each execute call overwrites this reference, so cancel reaches only the most recently
     * launched job.
     */
    private var job: Job? = null

    fun cancel() {
        job?.cancel()
    }

    fun execute(completion:  Function2<*, *, *>? = null) {
        job = CoroutineScope(Dispatchers.Main).launch(block = ExecuteTask(this, completion, null))
    }

    fun executeForApiResponse(completion:  Function2<*, *, *>? = null) {
        job = CoroutineScope(Dispatchers.Main).launch(block = ExecuteForApiResponseTask(this, completion, null))
    }

    /**
     * The Job field is not set here, so cancel does not affect this call; it is cancelled with the
     * caller's coroutine.
     */
    suspend fun executeSuspendingCall(context: CoroutineDispatcher = Dispatchers.IO): PhoneResult = withContext(
        context,
        block = SuspendingCallTask(this, null)
    )
}
