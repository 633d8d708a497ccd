package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any AndroidAuto, even one made by deserialization, equals every other.
 */
@Serializable
data object AndroidAuto : TrackedComponentName()
