/*
 * Token pair decoded from an auth reply, read from the snake_case keys access_token and
 * refresh_token; both must be non-null strings.
 */
package com.cyrolio.data.network.appapi.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthResponseDTO(
    @SerialName("access_token")
    val accessToken: String,

    @SerialName("refresh_token")
    val refreshToken: String,
)
