/*
 * Serializable model of one brand, mapping the snake_case JSON keys channel_id and host_mapping
 * onto camelCase properties.
 */
package zendesk.eltero.android.internal.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class BrandDto(
    val id: Long,
    @SerialName("channel_id")
    val channelId: String,
    val subdomain: String,
    @SerialName("host_mapping")
    val hostMapping: String,
)
