package com.cyrolio.data.network.shepherd.dto

import kotlinx.serialization.Serializable

/**
 * Represents a request to update a password.
 */
@Serializable
data class UpdatePasswordRequestDTO(
    val oldPassword: String,
    val newPassword: String
)
