// Stand-in for the support-chat SDK's entry point (no registry serves that SDK). The support-chat
// service is not rebuilt and can't be reached from here, so initialising always ends in the
// failure callback (and a logged warning), as the SDK does when it can't load the channel's
// settings.
package zendesk.android

import android.content.Context
import android.util.Log
import zendesk.android.messaging.MessagingFactory
import zendesk.messaging.Messaging

class Zendesk private constructor(val messaging: Messaging) {
    companion object {
        @JvmStatic
        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: SuccessCallback<Zendesk>,
            failureCallback: FailureCallback<Throwable>,
            messagingFactory: MessagingFactory? = null,
        ) {
            val error = IllegalStateException("The settings of channel $channelKey can't be loaded: the support-chat service is not available")
            Log.w("Zendesk", error.message, error)
            failureCallback.onFailure(error)
        }
    }
}

fun interface SuccessCallback<T> {
    fun onSuccess(value: T)
}

fun interface FailureCallback<E> {
    fun onFailure(error: E)
}
