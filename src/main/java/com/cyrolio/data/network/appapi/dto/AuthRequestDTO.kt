/*
 * Login request body holding region, username and password as required strings.
 */
package com.cyrolio.data.network.appapi.dto

import kotlinx.serialization.Serializable

@Serializable
data class AuthRequestDTO(
    val region: String,
    val username: String,
    val password: String
)
