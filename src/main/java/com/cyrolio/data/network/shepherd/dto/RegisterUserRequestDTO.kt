package com.cyrolio.data.network.shepherd.dto

import kotlinx.serialization.Serializable

/**
 * Represents a request to register a user.
 */
@Serializable
data class RegisterUserRequestDTO(
    val email: String,
    val password: String,
    val firstName: String,
    val surname: String,
    val dob: String,
    val gender: String,
    val genderOther: String,
)
