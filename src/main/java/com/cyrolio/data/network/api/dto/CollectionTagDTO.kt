/*
 * Serializable tag with a name and code, grouped under a tag type id.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CollectionTagDTO(
    val id: Int,
    val name: String,
    val code: String,
    val tagTypeId: Int
)
