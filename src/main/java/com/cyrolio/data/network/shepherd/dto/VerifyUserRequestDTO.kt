/*
 * A serializable request body that carries a single email string.
 */
package com.cyrolio.data.network.shepherd.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerifyUserRequestDTO(
    val email: String
)
