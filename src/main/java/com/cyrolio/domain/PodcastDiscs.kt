package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any PodcastDiscs, even one made by deserialization, equals every other.
 */
@Serializable
data object PodcastDiscs : TrackedComponentName()
