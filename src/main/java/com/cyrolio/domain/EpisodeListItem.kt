package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any EpisodeListItem, even one made by deserialization, equals every other.
 */
@Serializable
data object EpisodeListItem : TrackedComponentName()
