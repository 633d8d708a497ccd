package app.model

/**
 * Equality covers collectionId, id and entityType together; collectionId may be null.
 */
data class Station2(override val collectionId: Int?, override val id: Int, val entityType: String) : CollectionItem
