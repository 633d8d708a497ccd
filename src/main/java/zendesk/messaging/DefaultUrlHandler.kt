/*
 * Answers true for every URL and source; shouldHandleUrl itself is final.
 */
package zendesk.messaging

import zendesk.android.messaging.UrlSource

internal open class DefaultUrlHandler {
    fun shouldHandleUrl(
        url: String,
        urlSource: UrlSource,
    ) = true
}
