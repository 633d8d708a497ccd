/*
 * Decodes a brand's code, name and logo URL from capitalised JSON keys, all required and non-null.
 */
package com.cyrolio.data.network.lapi.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LapiBrandDTO(
    @SerialName("BrandCode") val brandCode: String,
    @SerialName("BrandName") val brandName: String,
    @SerialName("BrandLogoImageUrl") val brandImageUrl: String
)
