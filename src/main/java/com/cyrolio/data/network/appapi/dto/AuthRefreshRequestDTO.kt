/*
 * Request body carrying a region and refresh token, serialized with the snake_case key
 * refresh_token.
 */
package com.cyrolio.data.network.appapi.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthRefreshRequestDTO(
    val region: String,

    @SerialName("refresh_token")
    val refreshToken: String,
)
