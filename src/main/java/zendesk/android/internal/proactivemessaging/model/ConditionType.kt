/*
 * Lists the kinds of proactive messaging condition, decoded through the named custom serializer.
 */
package zendesk.android.internal.proactivemessaging.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import proactive.ConditionTypeEntries

@Serializable(with = ConditionTypeEntries::class)
internal enum class ConditionType {
    @SerialName("call")
    CALL,
    /**
     * Has no serial name, unlike CALL.
     */
    UNKNOWN,
}
