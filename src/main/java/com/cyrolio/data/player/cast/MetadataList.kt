/*
 * Serializable list entry pairing a start string with a metadata string, each null when absent.
 */
package com.cyrolio.data.player.cast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetadataList(
    @SerialName("start") val start: String? = null,
    @SerialName("metadata") val metadata: String? = null,
)
