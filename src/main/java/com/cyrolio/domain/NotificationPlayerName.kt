package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any NotificationPlayerName, even one made by deserialization, equals every other.
 */
@Serializable
data object NotificationPlayerName : TrackedComponentName() {
    override fun toString(): String = "NotificationPlayer"
}
