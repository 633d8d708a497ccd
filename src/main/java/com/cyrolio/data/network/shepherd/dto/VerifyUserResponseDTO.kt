/*
 * A serializable reply of status, code and message; the companion names the codes for a found
 * account and a missing one.
 */
package com.cyrolio.data.network.shepherd.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerifyUserResponseDTO(
    val status: String,
    val code: Int,
    val message: String
) {
    companion object {
        const val ACCOUNT_FOUND = 612
        const val ACCOUNT_NOT_FOUND = 619
    }
}
