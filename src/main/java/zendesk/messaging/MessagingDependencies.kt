/*
 * Groups the values the messaging code needs into one holder. Every property is a read-only val
 * fixed at construction, and the class has no behavior or validation of its own.
 */
package zendesk.messaging

import android.content.Context
import jy.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import functions.p_2
import zendesk.android.c_2
import zendesk.conversationkit.android.b
import zx.MessagingSettings

internal class MessagingDependencies(
    val context: Context,
    val credentials: c_2,
    val baseUrl: String,
    val conversationKit: b,
    val messagingSettings: MessagingSettings,
    val coroutineScope: CoroutineScope,
    val dispatchEvent: p_2<*, *, *>,
    val featureFlagManager: FeatureFlagManager,
)
