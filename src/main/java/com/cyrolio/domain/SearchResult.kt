package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any SearchResult, even one made by deserialization, equals every other.
 */
@Serializable
data object SearchResult : TrackedComponentName()
