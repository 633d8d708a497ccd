/*
 * Decodes an auth error body; either field may be JSON null.
 */
package com.cyrolio.data.network.appapi.dto

import kotlinx.serialization.Serializable

@Serializable
data class AuthErrorResponseDTO(
    val error: String?,
    val message: String?
)
