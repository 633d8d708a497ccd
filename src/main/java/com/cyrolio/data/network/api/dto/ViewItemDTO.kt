/*
 * One view item that binds a component to an entity by type and id, optionally with a tag.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.Serializable

/**
 * The id, view id and tag id may be null.
 */
@Serializable
data class ViewItemDTO(
    val id: Int?,
    val viewId: Int?,
    val component: String,
    val entityType: String,
    val entityId: Int,
    val tagId: Int?,
)
