package com.cyrolio.data.network.shepherd.dto

import kotlinx.serialization.Serializable

/**
 * Represents a request to reset a password.
 */
@Serializable
data class ResetPasswordRequestDTO(
    val email: String,
    val brand: String
)
