/*
 * Wraps one page of decoded items of type T together with the paging metadata.
 */
package com.cyrolio.data.network.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class PaginatedDTO<T>(
    val data: List<T>,
    val meta: MetaDataDTO
) {
    @Serializable
    data class MetaDataDTO(
        val itemsPerPage: Int,
        val totalItems: Int,
        val currentPage: Int,
        val totalPages: Int,
        val sortBy: List<List<String>>
    )
}
