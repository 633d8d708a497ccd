package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any MiniPlayerName, even one made by deserialization, equals every other.
 */
@Serializable
data object MiniPlayerName : TrackedComponentName() {
    override fun toString(): String = "MiniPlayer"
}
