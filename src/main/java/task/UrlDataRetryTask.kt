/*
 * Runs the request once per run call and passes each response to callback together with fails as
 * read at that moment; a null callback drops the response.
 */
package task

import app.ads.HttpRequest

class UrlDataRetryTask(
    val urlDataTask: HttpRequest,
    var fails: Int,
    val callback: ((UrlDataResponse, Int) -> Unit)?
) : Runnable {
    override fun run() {
        urlDataTask.execute { response -> callback?.invoke(response, fails) }
    }
}
