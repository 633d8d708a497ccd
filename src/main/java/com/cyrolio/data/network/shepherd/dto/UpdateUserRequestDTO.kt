/*
 * Holds the nullable profile fields serialized as an update request; onboarded is sent here as an
 * Int.
 */
package com.cyrolio.data.network.shepherd.dto

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserRequestDTO(
    val firstName: String?,
    val dob: String?,
    val gender: String?,
    val genderOther: String?,
    val onboarded: Int?,
    val postcode: String?,
)
