/*
 * Serializable wrapper for the "metadata-list" key, which gives an empty list when the key is
 * absent.
 */
package com.cyrolio.data.player.cast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CastReceiverMetadataDTO(
    @SerialName("metadata-list") val metadataList: List<MetadataList> = listOf()
)
