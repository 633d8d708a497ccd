package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any ShowPageHero, even one made by deserialization, equals every other.
 */
@Serializable
data object ShowPageHero : TrackedComponentName()
