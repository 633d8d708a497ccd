package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any GoogleAssistant, even one made by deserialization, equals every other.
 */
@Serializable
data object GoogleAssistant : TrackedComponentName()
