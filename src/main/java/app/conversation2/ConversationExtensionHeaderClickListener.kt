/*
 * Routes a click on a header button to the header view's handler, passing BACK or CLOSE according
 * to buttonType, and brackets the handler call with Callback.onClick_enter and
 * Callback.onClick_exit.
 */
package app.conversation2

import android.view.View
import com.dynatrace.android.callback.Callback
import zendesk.ui.android.conversation.conversationextension.conversationextensionheader.ConversationExtensionHeaderState
import zendesk.ui.android.conversation.conversationextension.conversationextensionheader.ConversationExtensionHeaderView

class ConversationExtensionHeaderClickListener(
    val headerView: ConversationExtensionHeaderView,
    val buttonType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 0 is the back button, any other value the close button
        when (buttonType) {
            0 -> {
                // Enter is recorded before the handler runs, and the try block then makes sure one
                // matching exit follows on either path.
                Callback.onClick_enter(v)
                try {
                    headerView.z.a.invoke(ConversationExtensionHeaderState.ButtonName.BACK)
                    Callback.onClick_exit()
                } catch (e: Throwable) {
                    // A throwing handler still gets its exit call, after which the same throwable
                    // propagates to the caller.
                    Callback.onClick_exit()
                    throw e
                }
            }
            else -> {
                Callback.onClick_enter(v)
                try {
                    headerView.z.a.invoke(ConversationExtensionHeaderState.ButtonName.CLOSE)
                    Callback.onClick_exit()
                } catch (e: Throwable) {
                    Callback.onClick_exit()
                    throw e
                }
            }
        }
    }
}
