/*
 * Serializable record tying an image url and key to an owning entity.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val id: Int,
    val entityId: Int,
    val entityType: String,
    val key: String,
    val url: String,
)
