/*
 * Decodes a response whose only content is a required success flag.
 */
package com.cyrolio.data.network.lapi.dto

import kotlinx.serialization.Serializable

@Serializable
data class LogDTO(
    val success: Boolean
)
