/*
 * Serializable image record with width and height, whose timestamps stay plain strings and where
 * only deletedAt may be null.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ImageDTO (
    val id: Int,
    val entityId: Int,
    val entityType: String,
    val key: String,
    val url: String,
    val width: Int,
    val height: Int,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?
)
