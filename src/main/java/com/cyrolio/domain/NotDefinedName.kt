package com.cyrolio.domain

import kotlinx.serialization.Serializable

/**
 * Stateless singleton: any NotDefinedName, even one made by deserialization, equals every other.
 */
@Serializable
data object NotDefinedName : TrackedComponentName() {
    override fun toString(): String = "NotDefined"
}
