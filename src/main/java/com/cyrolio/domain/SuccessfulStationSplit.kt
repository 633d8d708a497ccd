package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any SuccessfulStationSplit, even one made by deserialization, equals every other.
 */
@Serializable
data object SuccessfulStationSplit : TrackedComponentName()
