/*
 * Holds a station's id, brand id, code and name for serialization.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class StationDTO(
    val id: Int,
    val brandId: Int,
    val code: String,
    val name: String
)
