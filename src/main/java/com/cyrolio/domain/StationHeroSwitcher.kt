package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any StationHeroSwitcher, even one made by deserialization, equals every other.
 */
@Serializable
data object StationHeroSwitcher : TrackedComponentName()
