package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any MaxiPlayerName, even one made by deserialization, equals every other.
 */
@Serializable
data object MaxiPlayerName : TrackedComponentName() {
    override fun toString(): String = "MaxiPlayer"
}
