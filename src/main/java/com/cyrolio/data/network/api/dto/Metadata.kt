/*
 * Serializable string key-value pair attached to the entity named by its type and id.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    val id: Int,
    val entityId: Int,
    val entityType: String,
    val key: String,
    val value: String,
)
