/*
 * Models a user as three nested serializable groups: profile, address and miscellaneous account
 * values. Decoding fills all three, and any non-null field without a default must be present in
 * the input.
 */
package com.cyrolio.data.network.shepherd.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserDTO(
    val profile: ProfileDTO,
    val address: AddressDTO,
    val miscellaneous: MiscellaneousDTO,
) {
    @Serializable
    data class ProfileDTO(
        val id: String,
        val email: String,
        val firstName: String,
        val surname: String?,
        val dob: String?,
        val gender: String,
        val genderOther: String?,
        val age: String?,
    )

    @Serializable
    data class AddressDTO(
        val postcode: String?,
    )

    /**
     * Every value here is a String, including onboarded, which the update request sends as an Int.
     */
    @Serializable
    data class MiscellaneousDTO(
        val testUser: String,
        val premiumState: String,
        val paymentSource: String?,
        val hash: String,
        val saltedHash: String,
        val onboarded: String?,
        val premiumTrialUsed: String,
        val premiumExpiresAt: String?,
        val paymentProvider: String?,
        val premiumBrandCode: String?,
    )
}
