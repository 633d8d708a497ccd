// Stand-in for the support-chat SDK's messaging screen entry (no registry serves that SDK).
package zendesk.messaging

import android.content.Context

interface Messaging {
    fun showMessaging(context: Context)
}
