/*
 * Shows the Zendesk messaging screen once the SDK has initialized. If initialization fails, the
 * caller's fallbackBlock runs instead, and initialization is repeated on every call.
 */
package app.core

import android.content.Context

import zendesk.android.Zendesk
import zendesk.messaging.android.DefaultMessagingFactory

object ZendeskLauncher {
    fun show(
        context: Context,
        fallbackBlock: () -> Unit,
    ) {
        with(context) {
            // The success callback opens messaging with the same context, and the failure callback
            // ignores its error and only runs fallbackBlock.
            Zendesk.initialize(this,
                "YOUR_ZENDESK_CHANNEL_KEY",
                { zendesk -> zendesk.messaging.showMessaging(this) },
                { fallbackBlock() },
                DefaultMessagingFactory())
        }
    }
}
