package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any MaxiPlayerTrackListIconName, even one made by deserialization, equals every other.
 */
@Serializable
data object MaxiPlayerTrackListIconName : TrackedComponentName() {
    override fun toString(): String = "MaxiPlayerTrackListIcon"
}
