package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any AndroidAutomotive, even one made by deserialization, equals every other.
 */
@Serializable
data object AndroidAutomotive : TrackedComponentName()
