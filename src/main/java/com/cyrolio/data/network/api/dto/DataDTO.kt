/*
 * Generic serializable wrapper that nests any payload type T under a single data field.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class DataDTO<T>(
    val data: T
)
