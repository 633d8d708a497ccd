/*
 * A serializable view tied to a region and holding its list of items.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ViewDTO(
    val id: Int,
    val regionId: Int,
    val code: String,
    val items: List<Item>
)
