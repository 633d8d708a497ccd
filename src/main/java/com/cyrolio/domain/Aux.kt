package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any Aux, even one made by deserialization, equals every other.
 */
@Serializable
data object Aux : TrackedComponentName()
