package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any CommandCentre, even one made by deserialization, equals every other.
 */
@Serializable
data object CommandCentre : TrackedComponentName()
