/*
 * Holds queue wait-time and queue-position settings; every field is nullable, so readers must
 * handle missing values.
 */
package zendesk.android.settings.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class WaitConfigDto(
    val waitTimeEnabled: Boolean?,
    val queuePositionEnabled: Boolean?,
    val onlyDecreasingQueue: Boolean?,
    val waitTimeOverride: Int?,
    val queuePollingInterval: Int?,
)
