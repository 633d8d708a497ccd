/*
 * Serializable entry placed at a position in a view, pointing to an entity and carrying its
 * metadata, tags and images; only images has a default, an empty list, so it may be absent when
 * decoding.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class Item(
    val id: Int,
    val viewId: Int,
    val component: String,
    val entityType: String,
    val entityId: Int,
    val position: Int,
    val metadata: List<Metadata>,
    val images: List<Image> = listOf(),
    val tags: List<Tag>,
)
