/*
 * A serializable tag with its type id, hidden flag and images.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.Serializable

/**
 * Images may be left out of input, in which case they default to an empty list.
 */
@Serializable
data class Tag(
    val id: Int,
    val tagTypeId: Int,
    val code: String,
    val name: String,
    val hidden: Boolean,
    val images: List<Image> = emptyList()
)
