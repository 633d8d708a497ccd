/*
 * Lists campaign statuses, decoded through the named custom serializer.
 */
package zendesk.android.internal.proactivemessaging.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import proactive.StatusEntries

@Serializable(with = StatusEntries::class)
internal enum class Status {
    @SerialName("live")
    LIVE,
    /**
     * Has no serial name, unlike LIVE.
     */
    UNKNOWN,
}
