/*
 * A collection item with a required id and optional collection and tag ids.
 */
package app.model

data class Episode(override val collectionId: Int?,
                   override val id: Int,
                   val tagId: Int?) : CollectionItem
