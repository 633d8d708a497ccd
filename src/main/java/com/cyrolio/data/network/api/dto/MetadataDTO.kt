/*
 * Holds the same fields as Metadata, but the key decodes to a MetadataKeyType and may be null.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class MetadataDTO(
    val entityType: String,
    val key: MetadataKeyType?,
    val id: Int,
    val entityId: Int,
    val value: String,
)
