/*
 * Lists expression kinds for proactive messaging, decoded through the named custom serializer.
 */
package zendesk.android.internal.proactivemessaging.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import proactive.ExpressionTypeEntries

@Serializable(with = ExpressionTypeEntries::class)
internal enum class ExpressionType {
    @SerialName("call")
    CALL,
    /**
     * Has no serial name, unlike CALL.
     */
    UNKNOWN,
}
