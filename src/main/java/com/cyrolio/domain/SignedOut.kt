package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any SignedOut, even one made by deserialization, equals every other.
 */
@Serializable
data object SignedOut : TrackedComponentName()
