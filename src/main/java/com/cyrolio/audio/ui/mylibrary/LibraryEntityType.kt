/*
 * A sealed hierarchy that splits library entity kinds into show and episode branches, each
 * carrying a type string.
 */
package com.cyrolio.audio.ui.mylibrary

sealed class LibraryEntityType(open val entityType: String) {

    sealed class ShowEntityType(override val entityType: String) : LibraryEntityType(entityType)

    sealed class EpisodeEntityType(override val entityType: String) : LibraryEntityType(entityType)
}
