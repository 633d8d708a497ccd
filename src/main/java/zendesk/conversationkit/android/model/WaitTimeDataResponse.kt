/*
 * Wraps a WaitTimeData payload, read from and written to a serialized field named "data".
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WaitTimeDataResponse(
    @SerialName("data") val waitTimeData: WaitTimeData
)
