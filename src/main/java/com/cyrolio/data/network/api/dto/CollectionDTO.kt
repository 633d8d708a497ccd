/*
 * Serializable collection record decoded with kotlinx.serialization; only sortBy accepts null.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CollectionDTO(
    val id: Int,
    val regionId: Int,
    val code: String,
    val name: String,
    val type: String,
    val strategy: String,
    val sortBy: String?
)
