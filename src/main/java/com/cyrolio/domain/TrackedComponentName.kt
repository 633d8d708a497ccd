/*
 * Names tracked UI components as serializable variants, each carrying the fields that identify
 * where an interaction happened.
 */
package com.cyrolio.domain

import kotlinx.serialization.Serializable

@Serializable
sealed class TrackedComponentName {

    @Serializable
    data class CollectionBlock(val position: Int, val displayType: DisplayType) : TrackedComponentName()
    @Serializable
    data class MaxiPlayerTitles(val entityType: TrackedEntityType) : TrackedComponentName()
    @Serializable
    data class MaxiPlayerMenu(val entityType: TrackedEntityType) : TrackedComponentName()
    /**
     * Separates the filtered station list from the unfiltered one.
     */
    @Serializable
    data class StationList(val isFiltered: Boolean) : TrackedComponentName()
}
