package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any EpisodePageHero, even one made by deserialization, equals every other.
 */
@Serializable
data object EpisodePageHero : TrackedComponentName()
