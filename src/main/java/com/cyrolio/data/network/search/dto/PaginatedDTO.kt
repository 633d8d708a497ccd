/*
 * Decodes one page of results of type T together with metadata on the current page, its size and
 * totals across all pages.
 */
package com.cyrolio.data.network.search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaginatedDTO<T : Any>(
    val results: List<T>,
    val meta: MetaDataDTO
) {

    @Serializable
    data class MetaDataDTO(
        val page: MetadataPageDTO
    ) {
        @Serializable
        data class MetadataPageDTO(
            val current: Int,
            @SerialName("total_pages")
            val totalPages: Int,
            @SerialName("total_results")
            val totalResults: Int,
            val size: Int
        )
    }
}
