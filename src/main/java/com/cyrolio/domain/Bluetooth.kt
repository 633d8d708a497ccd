package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any Bluetooth, even one made by deserialization, equals every other.
 */
@Serializable
data object Bluetooth : TrackedComponentName()
