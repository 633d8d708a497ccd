package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any LatestEpisode, even one made by deserialization, equals every other.
 */
@Serializable
data object LatestEpisode : TrackedComponentName()
