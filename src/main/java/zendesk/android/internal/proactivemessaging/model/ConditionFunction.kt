/*
 * Lists the functions a proactive messaging condition can apply; decoding goes through the named
 * custom serializer.
 */
package zendesk.android.internal.proactivemessaging.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import proactive.ConditionFunctionEntries

@Serializable(with = ConditionFunctionEntries::class)
internal enum class ConditionFunction {
    @SerialName("and")
    AND,
    /**
     * Has no serial name, unlike AND.
     */
    UNKNOWN,
}
