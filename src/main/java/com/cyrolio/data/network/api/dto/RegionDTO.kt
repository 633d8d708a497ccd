/*
 * Serializable region record; every field is non-null and has no default, so a missing key fails
 * decoding.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class RegionDTO(
    val id: Int,
    val code: String,
    val name: String,
    val brand: String,
    val timezone: String
)
