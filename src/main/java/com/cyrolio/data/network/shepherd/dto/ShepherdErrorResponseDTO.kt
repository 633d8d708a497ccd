/*
 * Models a Shepherd error body: status, numeric code, message, and optional validation messages
 * for each field.
 */
package com.cyrolio.data.network.shepherd.dto

import kotlinx.serialization.Serializable

/**
 * Represents the response of a Shepherd error.
 */
@Serializable
data class ShepherdErrorResponseDTO(
    val status: String,
    val code: Int,
    val message: String,
    val validationErrors: ValidationError? = null
) {
    /**
     * Each list holds the messages for one field and is null when that field is absent.
     */
    @Serializable
    data class ValidationError(
        val dob: List<String>? = null,
        val firstName: List<String>? = null,
        val surname: List<String>? = null,
    )
}
