/*
 * A serializable tag with one nullable image URL in place of an image list.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class TagDTO(
    val id: Int,
    val tagTypeId: Int,
    val code: String,
    val name: String,
    val imageUrl: String?,
)
