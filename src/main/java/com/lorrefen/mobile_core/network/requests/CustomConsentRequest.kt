/*
 * Serializable request body that pairs a consentUUID and propertyId with the vendors, categories
 * and legIntCategories string lists.
 */
package com.lorrefen.mobile_core.network.requests

import kotlinx.serialization.Serializable

@Serializable
internal data class CustomConsentRequest(
    val consentUUID: String,
    val propertyId: Int,
    val vendors: List<String>,
    val categories: List<String>,
    val legIntCategories: List<String>
)
